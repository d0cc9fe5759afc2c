package com.mirevel.baiguotong.events

/**云助手交换两侧语言 */
class ExchangLanEvent
