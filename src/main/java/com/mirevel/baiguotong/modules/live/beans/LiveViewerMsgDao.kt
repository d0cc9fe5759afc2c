/*
 * Room access to LiveViewerMsg rows filtered by liveId. One query returns a PagingSource for paged
 * loading, and the other returns the whole list at once. Insert returns the new row id.
 */
package com.mirevel.baiguotong.modules.live.beans

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface LiveViewerMsgDao {
    @Query("SELECT * FROM LiveViewerMsg where liveId =:liveId")
    fun getMsgListByLiveId(liveId: Long): PagingSource<Int, LiveViewerMsg>;

    @Query("SELECT * FROM LiveViewerMsg where liveId =:liveId")
    fun getMsgList(liveId: Long):List<LiveViewerMsg>

    @Insert
    fun insert(msg: LiveViewerMsg):Long

}
