/*
 * Carries source text and a partial flag that defaults to false.
 */
package common.velmevel.translate.result

class AsrResult : BaseResult() {

    var partial: Boolean = false

    var source: String = ""
}
