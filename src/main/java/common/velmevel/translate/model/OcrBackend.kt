/*
 * Mutable holder for an OCR result. Regions contain lines, and each line has an integer
 * left/top/width/height box, recognized words, a translation, optional audio bytes and a play
 * state.
 */
package common.velmevel.translate.model

class OcrBackend {
    var orientation = 0
    var regions: List<Regions>? = null
    var textAngle: Float? = 0f
    var language: String? = null
    var amount: String? = null

    class Location {
        var left = 0
        var top = 0
        var width = 0
        var height = 0
    }

    class Lines {
        var location: Location? = null
        var words: String? = null
        var translation: String? = null
        var audioData: ByteArray? = null
        var playState: Int? = null
    }

    class Regions {
        var location: Location? = null
        var lines: List<Lines>? = null
    }
}
