/*
 * Room DAO for offline_resources that reads all rows or the row with a given textCode, inserts and
 * updates rows, and sets activeDevice across the table.
 */
package com.mirevel.baiguotong.modules.offline_translator.beans

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface OfflineResourcesDao {

    @Query("select*from offline_resources")
    fun getAllOfflineResources(): List<OfflineResources>

    /**
     * Returns null when no row matches. If several rows share the textCode, only one of them comes
     * back.
     */
    @Query("select*from offline_resources where textCode=:textCode")
    fun checkOfflineResources(textCode: String): OfflineResources?

    @Update
    fun upData(offlineResources: OfflineResources)

    @Insert
    fun insert(offlineResources: OfflineResources): Long

    /**
     * There is no WHERE clause, so every row gets the same activeDevice value.
     */
    @Query("update offline_resources set activeDevice=:activeDevice")//修改活跃最后使用设备
    fun updateAllOffline(activeDevice: Int)

}
