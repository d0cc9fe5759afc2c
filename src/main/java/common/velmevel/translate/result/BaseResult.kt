/*
 * Base for every result type, holding the request id, the service ids and the language fields.
 */
package common.velmevel.translate.result

open class BaseResult {

    open var id: String = ""

    var serviceId: String? = ""

    var translationId: String? = ""

    //源端语言
    open var lanFrom: String? = ""

    //目标端语言
    var lanTo: String? = ""

    var direction: Int = 1

    var sourceLan: String? = ""


}
