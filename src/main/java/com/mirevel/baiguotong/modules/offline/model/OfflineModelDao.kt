/*
 * Room data access for table_offline_model rows, the packages tied to a bundle by parentId;
 * single-language models have null toLan, while language-pair models have toLan set.
 */
package com.mirevel.baiguotong.modules.offline.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface OfflineModelDao {
    @Insert
    fun insert(offlineModel: OfflineModel): Long

    @Query("SELECT * FROM table_offline_model WHERE parentId=:offlineModelsId")
    fun getAllModel(offlineModelsId: Int): List<OfflineModel>

    /**
     * Matches only within the given parent, so an id stored under another bundle returns null.
     */
    @Query("SELECT * FROM table_offline_model WHERE  id = :id and parentId=:offlineModelsId")
    fun getById(id: Int,offlineModelsId: Int): OfflineModel?

    @Update
    fun update(offlineModel: OfflineModel)

    @Delete
    fun delete(offlineModel: OfflineModel)

    @Query("SELECT * FROM table_offline_model")
    fun getAll(): List<OfflineModel>

    /**
     * A null lan never matches, because SQL lan = NULL is not true.
     */
    @Query("SELECT * FROM table_offline_model WHERE type = :type and lan =:lan and toLan is null")
    fun getAsrAndTts(type: String, lan: String?): List<OfflineModel>

    @Query("SELECT * FROM table_offline_model WHERE type = :type and lan =:lan and toLan = :toLan")
    fun getByTypeAndLanNmt(type: String, lan: String?,toLan: String?): OfflineModel?

    @Query("SELECT * FROM table_offline_model WHERE type = :type and toLan is null")
    fun getOCR(type:String): OfflineModel?
}
