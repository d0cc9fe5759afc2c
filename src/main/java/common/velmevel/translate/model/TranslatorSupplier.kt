/*
 * Open, extendable description of a translator: id, scene, type and local flag, plus optional
 * lists of servers and providers.
 */
package common.velmevel.translate.model

open class TranslatorSupplier {

    var local = false
    var translatorId = ""
    var sceneId = ""
    var serverInfoList : List<ServerInfo>? = null
    var type = ""
    var providerList: List<Provider> ?= null


}
