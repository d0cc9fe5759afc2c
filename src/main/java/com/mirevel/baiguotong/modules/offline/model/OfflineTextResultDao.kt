/*
 * Room data access for translation records; getAll pages the records of one language pair and
 * collected flag, newest first by descending id, as a PagingSource that Room invalidates when the
 * table changes.
 */
package com.mirevel.baiguotong.modules.offline.model

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface OfflineTextResultDao {
    @Insert
    fun insert(listen: OfflineTextResult): Long

    @Delete
    fun delete(listen: OfflineTextResult)

    @Transaction
    @Query("SELECT * FROM table_offline_text_result  where  fromLan=:fromLan and toLan=:toLan and isCollect=:isCollect order by id DESC")
    fun getAll(
        fromLan: String,
        toLan: String,
        isCollect: Boolean
    ): PagingSource<Int, OfflineTextResult>

    @Update
    fun update(listen: OfflineTextResult)
}
