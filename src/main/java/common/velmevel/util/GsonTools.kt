/*
 * Converts values to and from JSON with Gson. An instance keeps one default-configured Gson,
 * rebuilt when the field is null, for toJson and both fromJson overloads; fromJsonList builds its
 * own.
 */
package common.velmevel.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.lang.reflect.Type

class GsonTools {
  private var gson: Gson? = GsonBuilder().create()
  fun toJson(value: Any?): String {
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

  fun <T> fromJsonList(json: String, cls: Class<T>): List<T> {
    val gson = GsonBuilder().create()
    val list = ArrayList<T>()
    // asJsonArray throws if the root is not an array; an empty array yields an empty list.
    val array: JsonArray = JsonParser().parse(json).asJsonArray
    for (elem in array) {
      list.add(gson.fromJson(elem, cls))
    }
    return list
  }
}
