/*
 * Failure result with a code and message; exception failures leave the code empty.
 */
package common.velmevel.translate.result

class ErrorResult : BaseResult() {

    var itemType: Int = 0

    var code: String? = ""

    var msg: String? = ""


}
