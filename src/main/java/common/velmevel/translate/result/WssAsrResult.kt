/*
 * Result with a numeric code; partial and type are strings here, not booleans.
 */
package common.velmevel.translate.result

class WssAsrResult : BaseResult() {

    var code: Long = 0

    var source: String = ""

    var partial: String = ""

    var type: String = ""

}
