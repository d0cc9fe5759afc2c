package com.mirevel.baiguotong.modules.voip.event;

/**
 * 拨号页面事件
 */
public class DialShowEvent {
}
