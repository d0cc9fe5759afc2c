/*
 * Extensions that serialize string-keyed maps to JSON request bodies with Moshi's generic Map
 * adapter. Each adds an "id" holding the current epoch milliseconds when none is present. They
 * modify the receiver, so the id stays in the map afterwards.
 */
package common.velmevel.translate.extension

import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Suppress("UNCHECKED_CAST")
fun <V> MutableMap<String, V>.toRequestBody(): RequestBody {
    if (!this.containsKey("id")) {
        (this as MutableMap<String, Any>)["id"] = System.currentTimeMillis()
    }
    return Moshi.Builder()
            .build()
            .adapter(Map::class.java)
            .toJson(this)
            .toRequestBody("application/json".toMediaTypeOrNull())
}

fun HashMap<String, String>.toStringRequestBody(): RequestBody {
    if (!this.containsKey("id")) {
        // Here the id is stored as a string, so it serializes as a JSON string.
        this["id"] = System.currentTimeMillis().toString()
    }
    return Moshi.Builder()
            .build()
            .adapter(Map::class.java)
            .toJson(this)
            .toRequestBody("application/json".toMediaTypeOrNull())
}
