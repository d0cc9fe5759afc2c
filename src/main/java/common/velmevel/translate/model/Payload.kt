/*
 * Mutable settings for one translation session: channel, languages, ids, server address and
 * metadata. Only channel starts null, and every other field starts as an empty string.
 */
package common.velmevel.translate.model

class Payload {
    var channel: Channel? = null
    var lanFrom: String? = ""
    var lanTo: String? = ""
    var translatorId = ""
    var serviceContextId: String? = ""
    var host: String? = ""
    /**
     * Port is a string here, while ServerInfo keeps it as a nullable Int.
     */
    var port: String? = ""
    var userId = ""
    var type = ""
    var uri: String? = ""
    var protocol: String? = ""
    var metaData: String? = ""
    var abilityId: String? = ""
    var direction = ""
    var lxService = ""
}
