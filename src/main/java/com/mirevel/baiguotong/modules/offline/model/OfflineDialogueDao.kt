/*
 * Room DAO for OfflineDialogue: whole-row writes, a paged per-session message list, and play-state
 * updates by id.
 */
package com.mirevel.baiguotong.modules.offline.model

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface  OfflineDialogueDao {
    /**
     * 插入消息成功后返回ID
     */
    @Insert
    fun insert(dialogue: OfflineDialogue):Long


    /**
     * Update and delete find the row by its primary key id.
     */
    @Update
    fun update(dialogue: OfflineDialogue)


    @Delete
    fun delete(dialogue: OfflineDialogue)


    /**
     * Pages by descending id, so the latest inserts come first.
     */
    @Query("select * from OfflineDialogue where sessionId = :mSessionId ORDER BY id DESC ")
    fun getMsgBySessionId(mSessionId: String): PagingSource<Int, OfflineDialogue>

    /**更新播放状态*/
    @Query("UPDATE OfflineDialogue SET playState = :playState where  id = :id")
    fun updatePlayState(id: Long, playState: Int): Int

}
