/*
 * Plain holder that pairs a supplier with its metadata, ability id and language pair.
 */
package common.velmevel.translate.model

class Provider {
    var supplier = ""
    var metaData = ""
    var abilityId = ""
    var lanFrom= ""
    var lanTo = ""
}
