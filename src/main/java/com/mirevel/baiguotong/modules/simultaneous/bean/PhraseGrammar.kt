/*
 * Mutable phrase record: language code (defaults to en-US), text content and millisecond
 * timestamps.
 */
package com.mirevel.baiguotong.modules.simultaneous.bean

class PhraseGrammar {
    var id: Int = 0
    var lanFrom: String = "en-US"
    var content: String = ""
    var createTime: Long = 0
    var updateTime: Long = 0
}
