/*
 * Caches Notice rows and reads them per noticeType, newest time first, either as a paging source
 * or as an offset page.
 */
package com.mirevel.baiguotong.modules.moment.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.mirevel.baiguotong.modules.moment.model.Notice

@Dao
interface NoticeDao {

    /**
     * REPLACE overwrites any stored notice with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(list:List<Notice>)

    @Query("DELETE FROM Notice")
    fun delete()

    @Transaction
    @Query("SELECT * FROM Notice where noticeType = :noticeType order by time desc")
    fun getNoticeList(noticeType:Int):PagingSource<Int,Notice>

    @Query("DELETE FROM Notice where noticeType = :noticeType")
    fun deleteByNoticeType(noticeType:Int)

    /**
     * pagNo is used as a row offset, not a page index: pagNo 20 with pageSize 10 returns the 21st
     * to 30th newest notices.
     */
    @Transaction
    @Query("SELECT * FROM Notice where noticeType = :noticeType order by time desc limit :pageSize offset :pagNo")
    fun getNoticeListS(noticeType:Int,pagNo:Int,pageSize:Int):List<Notice>
}
