package com.mirevel.baiguotong.events

/**翻译状态事件 */
class TranslateEvent(var isTranslate: Int = 0)
