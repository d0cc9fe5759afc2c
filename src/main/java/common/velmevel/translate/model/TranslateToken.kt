/*
 * Holds four separate token strings, each empty until it is assigned.
 */
package common.velmevel.translate.model

class TranslateToken {
    var asrToken :String = ""
    var textToken :String = ""
    var ttsToken :String = ""
    var stsToken :String = ""
}
