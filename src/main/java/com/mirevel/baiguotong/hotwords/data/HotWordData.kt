/*
 * Mutable holder for one hot word and its translation, where every field defaults to zero, empty
 * text or null, so an instance can be created empty and filled in afterwards. Because it is a
 * plain class rather than a data class, two instances compare by identity, not by their field
 * values.
 */
package com.mirevel.baiguotong.hotwords.data

class HotWordData {
    var id: Int = 0
    var uid: Long = 0
    var hotSource: String = ""              // 热词原文
    var hotTarget: String = ""              // 热词译文
    var sourceLan: String = ""              // 源语言
    var targetLan: String = ""              // 译语言
    var type = ""
    var hotType = 0
    var sourceName: String? = null               // 选中源名称
    var targetName: String? = null               // 选中译名称
    var contextSource: String?  = null           // 上下文原文
    var contextTarget: String?  = null           // 上下文译文
    var field: String? = null                    // 当前行业编码
    var createTime: Long = 0
    var updateTime: Long = 0
    var deleted: Int = 0
}
