/*
 * Audio chunk identified by ttsId; isLast defaults to true.
 */
package common.velmevel.translate.result

class TtsResult : BaseResult() {

    var ttsId: Long = 0

    var audio: ByteArray? = null

    var isLast: Boolean = true

    var source: String? = null
}
