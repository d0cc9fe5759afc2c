/*
 * Mutable holder of four strings; s and t may be null, and n has a default.
 */
package com.mirevel.baiguotong.modules.glass.model

class TranslateResult (
    var s: String?,
    var t: String?,
    var m:String,
    var n:String = ""
)
