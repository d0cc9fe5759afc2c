/*
 * Wraps a default-configured Gson for turning objects into JSON and back, including typed maps and
 * lists.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Json转换类
 */
class GsonTools {
    /**
     * Set in init, so it is non-null before any method runs; the null checks only rebuild it if it
     * were cleared.
     */
    private var gson: Gson?

    fun toJson(value: Any?): String? {
        if (gson == null) {
            gson = GsonBuilder().create()
        }
        return gson!!.toJson(value)
    }

    @Throws(JsonParseException::class)
    fun <T> fromJson(json: String?, classOfT: Class<T>?): T {
        if (gson == null) {
            gson = GsonBuilder().create()
        }
        return gson!!.fromJson(json, classOfT)
    }

    @Throws(JsonParseException::class)
    fun <T> fromJson(json: String?, typeOfT: Type?): T {
        if (gson == null) {
            gson = GsonBuilder().create()
        }
        return gson!!.fromJson(json, typeOfT)
    }

    @Throws(JsonParseException::class)
    fun <K, V> fromJson(json: String): Map<K, V> {
        // K and V are not reified, so the token holds only type variables and entries come back in
        // Gson's default types, such as Double for numbers.
        val type = object : TypeToken<Map<K, V>>() {}.getType()
        return Gson().fromJson(
            json,
            type
        )
    }


    @Throws(JsonParseException::class)
    fun <T> fromJsonList(json: String, cls: Class<T>): MutableList<T> {
        val gson = GsonBuilder().create()
        val list: MutableList<T> = ArrayList()
        // Input that is not a JSON array makes getAsJsonArray throw; each element is decoded into
        // cls separately with a fresh Gson rather than the field.
        val array = JsonParser().parse(json).getAsJsonArray()
        for (elem in array) {
            list.add(gson.fromJson(elem, cls))
        }
        return list
    }

    init {
        gson = GsonBuilder().create()
    }
}
