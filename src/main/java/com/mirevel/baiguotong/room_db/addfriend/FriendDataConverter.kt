/*
 * Room type converter that stores a FriendData column as Gson JSON text and parses it back; both
 * directions take and return non-null values.
 */
package com.mirevel.baiguotong.room_db.addfriend

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.mirevel.baiguotong.modules.im.data.FriendData

class FriendDataConverter {
    @TypeConverter
    fun getAppUserInfString(databaseValue: String): FriendData =
        Gson().fromJson(databaseValue, FriendData::class.java)

    @TypeConverter
    fun storeAppUserInfToString(entityProperty: FriendData): String =
        entityProperty.run {
            Gson().toJson(entityProperty)
        }
}
