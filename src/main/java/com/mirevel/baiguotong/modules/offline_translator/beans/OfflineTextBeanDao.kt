/*
 * Room DAO for offline_text_bean that finds a single row by exact source or target text and lists
 * rows by favoriteState or in full. It also inserts, updates and deletes rows.
 */
package com.mirevel.baiguotong.modules.offline_translator.beans

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface OfflineTextBeanDao {
    /**
     * ORDER BY id ASC with limit 1 returns the match with the lowest id, and returns null when
     * nothing matches.
     */
    @Query("SELECT * from offline_text_bean WHERE source =:source ORDER BY id ASC limit 1")
    fun getSource(source: String): OfflineTextBean?

    @Query("SELECT * from offline_text_bean WHERE target =:target ORDER BY `id` ASC limit 1")
    fun checkLastData(target: String): OfflineTextBean?

    @Query("select*from offline_text_bean where favoriteState=:favoriteState")
    fun getFavoriteState(favoriteState: Int): List<OfflineTextBean>

    @Query("select*from offline_text_bean")
    fun getAllOfflineTextBean(): List<OfflineTextBean>

    @Update
    fun updateOfflineTextBean(textBean: OfflineTextBean)

    /**
     * Returns the row id that Room assigned to the new row.
     */
    @Insert
    fun insert(textBean: OfflineTextBean): Long

    @Delete
    fun delete(textBean: OfflineTextBean)
}
