package com.mirevel.baiguotong.hotwords

/**
 * 描述：刷新热词列表
 */
class RefreshHotEvent {
}
