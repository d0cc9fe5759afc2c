/*
 * Mutable data holder pairing a sex label with a voice name.
 */
package common.velmevel.translate.model

data class VoiceName(
    var sex:String,
    var name: String,
)
