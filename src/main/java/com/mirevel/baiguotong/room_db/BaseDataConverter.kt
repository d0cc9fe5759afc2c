/*
 * Turns any type T into a JSON string and back with Gson, and stores a null value as an empty
 * string.
 */
package com.mirevel.baiguotong.room_db

import com.google.gson.Gson
import com.google.gson.JsonParseException

class BaseDataConverter<T> {
    @Throws(JsonParseException::class)
    fun getAppUserInfString(databaseValue: String, classOfT: Class<T>): T =
        Gson().fromJson(databaseValue, classOfT)

    fun storeAppUserInfToString(entityProperty: T?): String =
        entityProperty?.let{
            Gson().toJson(entityProperty)
        } ?: ""
}
