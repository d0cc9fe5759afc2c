/*
 * Room DAO for OfflineListen rows: whole-row insert, update and delete, paged session history,
 * lookup by id, and play-state updates.
 */
package com.mirevel.baiguotong.modules.offline.model

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface OfflineListenDao {

    @Insert
    fun insert(listen: OfflineListen): Long


    @Update
    fun update(listen: OfflineListen)


    @Delete
    fun delete(listen: OfflineListen)


    /**
     * Pages a session newest first by descending id.
     */
    @Query("select * from OfflineListen where sessionId = :mSessionId ORDER BY id DESC ")
    fun getMsgBySessionId(mSessionId: String): PagingSource<Int, OfflineListen>


    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM OfflineListen where id = :id")
    fun getMsgById(id: Int): OfflineListen?

    /**更新播放状态*/
    @Query("UPDATE OfflineListen SET playState = :playState where  id = :id")
    fun updatePlayState(id: Long, playState: Int): Int
}
