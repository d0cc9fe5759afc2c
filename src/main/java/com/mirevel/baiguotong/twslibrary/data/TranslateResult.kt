package com.mirevel.baiguotong.twslibrary.data

/**
 * Defaults to partial; set isPartial to false only once the result is final.
 */
class TranslateResult(
    var source: String? = null,
    var target: String? = null,
    var isPartial: Boolean = true
)
