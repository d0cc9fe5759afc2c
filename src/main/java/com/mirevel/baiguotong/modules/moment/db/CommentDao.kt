/*
 * Room access to cached comments: a paged list for one post, newest first, bulk saves that replace
 * on conflict, deletes by comment or by post, and a translation update. The deletes and the update
 * return the number of rows they changed.
 */
package com.mirevel.baiguotong.modules.moment.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mirevel.baiguotong.modules.moment.model.Comment

@Dao
interface CommentDao {
    @Query("select * from comment where postsId = :sequenceId order by createTime DESC")
    fun getCommentList(sequenceId: Long): PagingSource<Int, Comment>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(comments: List<Comment>)

    @Query("delete from comment where commentId = :id")
    fun deleteByCommentId(id: Long): Int

    @Query("delete from comment where postsId = :sequenceId")
    fun deleteBySequenceId(sequenceId: Long): Int

    /**
     * Matches on the Id column, not on commentId.
     */
    @Query("update Comment set translation =:translation where Id=:id")
    fun updateTranslation(id: Int, translation: String): Int
}
