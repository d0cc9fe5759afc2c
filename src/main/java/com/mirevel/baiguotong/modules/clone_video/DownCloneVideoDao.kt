/*
 * Room access to download records, looking up, deleting and inserting rows by id.
 */
package com.mirevel.baiguotong.modules.clone_video

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DownCloneVideoDao {

    @Query("SELECT * FROM down_clone_videobean where id= :id")
    fun getDownCloneBean(id: Long): DownCloneVideo?

    @Query("DELETE FROM down_clone_videobean where id= :id")
    fun deleteCloneVideoBean(id: Long)

    /**
     * A row with an existing id is replaced, and the returned Long is that row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: DownCloneVideo): Long

}
