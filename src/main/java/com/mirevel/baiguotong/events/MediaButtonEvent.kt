package com.mirevel.baiguotong.events

/**耳机媒体按键, keyCode 为 KeyEvent 的键值 */
class MediaButtonEvent(var keyCode: Int)
