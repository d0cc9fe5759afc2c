/*
 * Holds the settings for one translation request in mutable fields, and turns some of them into an
 * HTTP request body with toRequestBody. Only the keys put into the map are sent; the other fields
 * are not written by this method.
 */
package common.velmevel.translate.base

import common.velmevel.translate.Constant
import common.velmevel.translate.extension.toRequestBody
import okhttp3.RequestBody

class BaseRequest {
    var serviceContextId: String? = ""
    var lanFrom: String? = ""
    var lanTo: String? = ""
    var tzService: TzService? = TzService.LISTEN
    var userId: String = ""
    var latitude: String = "39.916527"
    var longitude: String = "116.397128"
    var androidId: String = ""           // 手机唯一标识ID
    var sceneId: String? = ""
    var offlinePath: String? = ""         //离线包地址
    var autoPlayTTS: Boolean = false
    var direction: Int = 1
    var needTTS: Boolean = false
    var itemType: Int = 0          // sts 使用  1 语音/ 2 图片
    var sampleRateType: Int = 0    //1是16k  2是8k
    var autoReconnect: Boolean = false      // 是否自动重连  默认false
    var voskFilePath: String = ""
    fun toRequestBody(): RequestBody {
        return HashMap<String, Any>().apply {
            // A null tzService or a null text field becomes the literal string "null". With the
            // default LISTEN, this is sent as "5".
            put("lxServiceId", tzService?.id().toString())
            // The id is the current time in milliseconds, so each call builds a body with a new
            // id.
            put("id", System.currentTimeMillis())
            put("os", "Android_1.0")
            put("lanFrom", lanFrom.toString()) // 要翻译的语言
            put("latitude", latitude)
            put("countryName", "CN")
            put("lanTo", lanTo.toString())
            put("userId", Constant.userId)
            put("longitude", longitude)
            put("serviceContextId", serviceContextId.toString())
            put("androidId", androidId.toString())
            put("sceneId", sceneId.toString())
            put("direction", direction)
        }.toRequestBody(
        )
    }
}
