/*
 * Result with source text, an optional target map, one target and a nullable partial flag.
 */
package common.velmevel.translate.result

class TextResult : BaseResult() {

    var source: String = ""

    var targets: Map<String, String>? = null

    var singleTarget: String = ""

    var partial: Boolean? = false

}
