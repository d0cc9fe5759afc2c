/*
 * Holder for another OCR result shape, nested as regions, then lines, then words. Each level keeps
 * its bounding box as a string rather than numbers. Lines also carry text, translation, height,
 * language and style, and every field starts null.
 */
package common.velmevel.translate.model

class OcrYDBackend {
    var scene: String? = null
    var angle: String? = null
    var orientation: String? = null
    var regions: List<Regions>? = null
    var exif: String? = null

    class Regions {
        var lang: String? = null
        var dir: String? = null
        var boundingBox: String? = null
        var lines: List<Lines>? = null
    }

    class Lines {
        var boundingBox: String? = null
        var text: String? = null
        var translation: String? = null
        var words: MutableList<Words>? = null

        var text_height: Int? = null

        var lang: String? = null

        var style: String? = null
    }

    class Words {
        var boundingBox: String? = null
        var word: String? = null
    }
}
