/*
 * Mutable holder of four nullable strings, each null until set.
 */
package com.mirevel.baiguotong.modules.data.bean

class TextTranslationData {
    var lanFrom: String? = null
    var lanTo: String? = null
    var result: String? = null
    var amount: String? = null
}
