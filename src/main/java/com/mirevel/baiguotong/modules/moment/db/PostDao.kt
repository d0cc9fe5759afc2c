/*
 * Reads and updates cached Post rows keyed by sequenceId and grouped by showModuleId and by author
 * uid. Feed screens page through posts via PagingSource queries, which Room invalidates whenever
 * the Post table changes; single posts are observed as LiveData. The update methods change one or
 * a few columns in place and keep the rest of the row, whereas save with REPLACE rewrites whole
 * rows.
 */
package com.mirevel.baiguotong.modules.moment.db

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.mirevel.baiguotong.modules.moment.model.Post
import com.mirevel.baiguotong.modules.moment.model.PostComment

@Dao
interface PostDao {

    /**
     * Emits the newest matching row, or null when none exists, and emits again after each change
     * to the Post table.
     */
    @Query("SELECT * FROM Post where  sequenceId = :sequenceId order by createTime desc")
    fun getPostByIdAndShowId(sequenceId:Long): LiveData<Post>

    @Query("SELECT * FROM Post where sequenceId = :sequenceId and showModuleId = :showModuleId order by createTime desc")
    fun getPostByIdAndShowId(sequenceId:Long,showModuleId:Int): LiveData<Post>

    /**
     * REPLACE removes the existing row with the same key and inserts the new one. Columns set
     * earlier through the update methods, such as translation or collect, then take the incoming
     * object's values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(modules:Post)

    @Query("DELETE FROM Post")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(modules:List<Post>)

    /**
     * Returns null when no row matches. With several matches, the first row found is returned,
     * and the order is not fixed.
     */
    @Transaction
    @Query("SELECT * FROM Post where showModuleId = :showModuleId ")
    fun getPostsByShowModuleId(showModuleId:Int): Post?

    @Transaction
    @Query("SELECT * FROM Post where showModuleId = :showModuleId order by createTime desc")
    fun getPosts(showModuleId:Int): PagingSource<Int, Post>

    @Transaction
    @Query("SELECT * FROM Post where uid = :uid order by createTime desc")
    fun getPostsByUid(uid:Long): PagingSource<Int, Post>
    /**
     * Leaves out anonymous posts (isAnonymity = 0) and, unlike the other lists, orders oldest
     * first.
     */
    @Transaction
    @Query("SELECT * FROM Post where uid = :uid and isAnonymity = 0 and showModuleId = :showModuleId order by createTime asc")
    fun getPostsByUidInUserInfo(uid:Long,showModuleId:Int): PagingSource<Int, Post>

    @Query("DELETE FROM Post where sequenceId = :sequenceId")
    fun deleteById(sequenceId: Int)

    @Query("DELETE FROM Post where showModuleId = :showModuleId")
    fun deleteByShowModuleId(showModuleId: Int)

    @Query("DELETE FROM Post where uid = :uid")
    fun deleteByUid(uid:Long)

    /**
     * Returns the count of updated rows, so 0 means no cached post has that sequenceId. It also
     * sets isDelete back to 0.
     */
    @Query("UPDATE Post set likeNumber = :likeNumber ,commentsNumber=:commentsNumber,hadLike = :like ,  isDelete = 0 where sequenceId = :sequenceId")
    fun updateComment(likeNumber: Int,commentsNumber: Int,like:Boolean,sequenceId:Int):Int//更新数量，用来校正数量

    @Query("UPDATE Post set hadLike = :like ,  isDelete = 0, likeNumber = :likeNumber,commentsNumber=:commentsNumber where sequenceId = :sequenceId")
    fun updateComment(likeNumber: Int,commentsNumber: Int,like:Boolean,sequenceId:Int,lxPostsCommentList: List<PostComment>):Int

    /**
     * The audioContent condition skips the write when the stored audioContent differs from the
     * given one; such a call updates no row.
     */
    @Query("UPDATE Post set audioTranslation = :audioTranslation where sequenceId = :sequenceId and audioContent = :audioContent")
    fun updateAudioTranslation(sequenceId: Long,audioContent: String,audioTranslation:String)

    @Query("UPDATE Post set openTranslation = :openTranslation where sequenceId = :sequenceId")
    fun updateOpenTranslation(sequenceId: Long,openTranslation:Boolean)

    @Query("UPDATE Post set translation = :translation where sequenceId = :sequenceId")
    fun updateTranslation(sequenceId: Long,translation:String)

    /**
     * Runs the same statement as updateComments below with the arguments swapped; this one returns
     * the number of rows changed.
     */
    @Query("UPDATE Post set commentsNumber = :commentsNumber where sequenceId = :sequenceId")
    fun updateComment(commentsNumber:Long,sequenceId: Long):Int

    @Query("UPDATE Post set commentsNumber = :commentsNumber where sequenceId = :sequenceId")
    fun updateComments(sequenceId: Long,commentsNumber:Long)

    @Query("UPDATE Post set collect = :collect where sequenceId = :sequenceId")
    fun updateCollection(sequenceId: Long,collect:Boolean)

    @Query("UPDATE Post set stick = :stick where sequenceId = :sequenceId")
    fun updateStick(sequenceId: Long,stick:Long)



}
