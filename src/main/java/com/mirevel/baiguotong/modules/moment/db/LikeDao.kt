/*
 * Room access to cached likes in the likeBean table: saves that replace on conflict, a paged list
 * for one post matched on postsId in no set order, and a clear of the whole table.
 */
package com.mirevel.baiguotong.modules.moment.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mirevel.baiguotong.modules.moment.model.LikeBean

@Dao
interface LikeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(list: List<LikeBean>)

    @Query("select * from likeBean where postsId =:sequenceId")
    fun getLikes(sequenceId: Long): PagingSource<Int,LikeBean>

    @Query("delete from likeBean")
    fun delete()
}
