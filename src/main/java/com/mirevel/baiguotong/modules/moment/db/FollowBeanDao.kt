/*
 * Room access to FollowBean rows in the post table: saves of one or many rows that replace on
 * conflict, a paged feed, lookups by uid, a focus update and a full clear. getUserDetail returns
 * LiveData that emits again whenever the table changes.
 */
package com.mirevel.baiguotong.modules.moment.db

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mirevel.baiguotong.modules.moment.model.FollowBean

@Dao
interface FollowBeanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(followBeans: List<FollowBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveBean(followBeans: FollowBean)

    /**
     * Keeps only rows with focus = 0, the false value of the Boolean column, ordered by LastTime
     * with the newest first.
     */
    @Query("select * from post where focus=0  Order BY LastTime DESC")
    fun getFocus(): PagingSource<Int, FollowBean>
    @Query("select *from post where uid = :uid")
    fun getUserDetail(uid: String): LiveData<FollowBean>
    @Query("select *from post")
    fun getUserListDetail(): List<FollowBean>
    /**
     * Changes every row that has this uid.
     */
    @Query("update post set focus =:focus where uid=:uid ")
    fun updateFocus(focus: Boolean, uid: String)
    @Query("select focus from post where uid = :postsUid")
    fun getFocusByPostsUid(postsUid:String): Boolean

    @Query("delete from post")
    fun delete()

}
