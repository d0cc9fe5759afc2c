/*
 * Result with source text, a target map, a partial flag and synthesized audio bytes.
 */
package common.velmevel.translate.result

class StsResult : BaseResult() {

    var itemType: Int = 0

    var source: String = ""

    var target: Map<String, String>? = null

    var partial: Boolean = false

    var synthesize: ByteArray? = null
}
