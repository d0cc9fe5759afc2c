/*
 * Room DAO for small_offline that lists all rows or the rows for one textCode, fetches one row by
 * textCode and type, and inserts, updates and deletes rows.
 */
package com.mirevel.baiguotong.modules.offline_translator.beans

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface SmallOfflineDao {

    @Query("select*from small_offline")
    fun getAllSmallOffline(): List<SmallOffline>

    /**
     * Returns null when no row matches. If several rows share the textCode and type, only one of
     * them comes back.
     */
    @Query("select*from small_offline where textCode=:textCode and type=:type")
    fun getGoogleModel(textCode: String, type: String): SmallOffline?

    @Query("select*from small_offline where textCode=:textCode")
    fun getTextCodeSmallList(textCode: String): List<SmallOffline>

    @Update
    fun upData(smallOffline: SmallOffline)

    @Insert
    fun insert(smallOffline: SmallOffline): Long

    @Delete
    fun delete(smallOffline: SmallOffline)
}
