/*
 * Language entry: codes, names and nullable asr, sts and tts support flags.
 */
package com.mirevel.baiguotong.common_utils

class LanBean {
    var asr: Boolean? = null
    var code: String? = null
    var name: String? = null
    var nativeName: String? = null
    var speechCode: String? = null
    var sts: Boolean? = null
    var tts: Boolean? = null
}
