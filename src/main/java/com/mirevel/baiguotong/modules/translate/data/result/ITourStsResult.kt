/*
 * Mutable holder for one streaming translation result; id starts at zero, and every text field
 * starts empty except stsType, which defaults to iTour.
 */
package com.mirevel.baiguotong.modules.translate.data.result

class ITourStsResult {
    var id: Long = 0

    /** 源类型 */
    var source: String = ""

    /** 是否部分翻译 */
    var partial: String = ""

    /** 翻译文 */
    var targetText: String = ""

    /** 翻译的角色 */
    var type: String = ""

    /** 目标语言 */
    var lanTo: String = ""

    /** 源语言 */
    var lanFrom: String = ""

    /** 流式类型 */
    var stsType: String = "iTour"
}
