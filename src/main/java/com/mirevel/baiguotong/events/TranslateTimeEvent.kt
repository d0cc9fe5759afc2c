package com.mirevel.baiguotong.events

/**message中翻译结果 时间 */
class TranslateTimeEvent(var msg :Long)
