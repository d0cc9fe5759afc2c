package com.mirevel.baiguotong.modules.live.utils

/**
 * 事件通知
 */

class PageEventType(var eventBuse: PageEventBuse)
