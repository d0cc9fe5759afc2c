/*
 * Serializes a map to a JSON request body with fastjson, first adding an "id" entry from the
 * current millisecond clock when the map has none.
 */
package com.mirevel.baiguotong.core.extension

import com.alibaba.fastjson.JSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The cast lets a Long id go into a map of any value type.
 */
@Suppress("UNCHECKED_CAST")
fun <V> MutableMap<String, V>.toRequestBody(): RequestBody {
    // The check is true only when no entry has the key "id"; for example, {"page":1} becomes
    // {"page":1,"id":<millis>}.
    if (filter {
            it.key == "id"
        }.isNullOrEmpty()) {
        (this as MutableMap<String, Any>)["id"] = System.currentTimeMillis()
    }
    val json = JSON.toJSONString(this)
    return json.toRequestBody("application/json".toMediaTypeOrNull())
}

fun HashMap<String, String>.toStringRequestBody(): RequestBody {
    if (filter {
            it.key == "id"
        }.isNullOrEmpty()) {
        // The id is stored as a string here, so the map keeps only string values.
        this["id"] = System.currentTimeMillis().toString()
    }
    val json = JSON.toJSONString(this)
    return json.toRequestBody("application/json".toMediaTypeOrNull())
}
