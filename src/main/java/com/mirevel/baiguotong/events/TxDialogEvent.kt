package com.mirevel.baiguotong.events

/**
 * 处理登陆dialog的监听是否点击
 */
class TxDialogEvent{

}
