package com.mirevel.baiguotong.modules.voip.event

/**
 *通话页面和FloatService 点击事件更新数据的通知
 */
class RefreshFloatServiceDataEvent {
}
