package common.velmevel.translate.model

/**
 * Session settings for one translation request; empty strings mean unset.
 */
class Payload {
    var channel: Channel? = null
    var lanFrom = ""
    var lanTo = ""
    var translatorId = ""
    var serviceContextId = ""
    var host= ""
    var port = ""
    var userId = ""
    var type = ""
    var uri = ""
    var protocol = ""
    var metaData = ""
    var abilityId = ""
    var direction = ""
    var lxService = ""
}
