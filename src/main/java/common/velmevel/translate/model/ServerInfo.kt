/*
 * Server endpoint entry in which host is the only non-null field and port is an optional number.
 */
package common.velmevel.translate.model

class ServerInfo {
    var host: String = ""
    var port: Int?= null
    var protocol: String?= null
    var supplier:String ?= null
    var uri: String? = null
    var abilityId: String?  = null
}
