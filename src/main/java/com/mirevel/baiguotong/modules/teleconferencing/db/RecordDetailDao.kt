package com.mirevel.baiguotong.modules.teleconferencing.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

@Dao
interface RecordDetailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(record: RecordDetail):Long

    /**
     * Paging source for one session, with the largest progressStart first. Room invalidates it
     * when the table changes, so pages reload.
     */
    @Query("SELECT * FROM recordDetailTable WHERE sessionId = :sessionId ORDER BY progressStart DESC")
    fun getRecordBySessionId(sessionId: String): PagingSource<Int, RecordDetail>

    //获取sessionId中的全部文本原文数据
    @Query("SELECT * FROM recordDetailTable WHERE sessionId = :sessionId ORDER BY id  Asc")
    fun getRecordSource(sessionId: String): MutableList<RecordDetail>

    /**
     * Every row of one lxService across all sessions, oldest id first.
     */
    @Query("SELECT * FROM recordDetailTable WHERE lxService = :lxService ORDER BY id  Asc")
    fun getAllRecordSource(lxService: String): List<RecordDetail>

    /**
     * Up to two rows with the highest ids in the session, newest first. Returns fewer when the
     * session has under two rows.
     */
    @Query("SELECT * FROM recordDetailTable WHERE sessionId = :sessionId ORDER BY id  DESC LIMIT 2")
    fun checkLastTwoData(sessionId: String): List<RecordDetail>


    //查询sessionId中的最后一条数据
    @Query("SELECT * FROM recordDetailTable WHERE sessionId = :sessionId ORDER BY id  DESC LIMIT 1")
    fun checkLastData(sessionId: String): RecordDetail?

    //按sourceState查询sessionId中的信息
    @Query("SELECT * FROM recordDetailTable WHERE sessionId = :sessionId AND sourceState = :sourceState ORDER BY id Asc")
    fun getRightRecordSource(sessionId: String, sourceState: Int): List<RecordDetail>

    //查询sessionId中的第一条信息
    @Query("SELECT * FROM recordDetailTable WHERE sessionId = :sessionId ORDER BY id Asc LIMIT 1")
    fun getSingBySessionId(sessionId: String): RecordDetail?

    //根据id查询
    @Query("SELECT * FROM recordDetailTable WHERE id = :id")
    fun byIdGetSource(id: Long): RecordDetail?

    @Query("DELETE FROM recordDetailTable")
    fun delete()

    //根据id删除
    @Query("DELETE FROM recordDetailTable WHERE id = :id")
    fun deleteById(id: Long)

    //根据sessionId删除
    @Query("DELETE FROM recordDetailTable WHERE sessionId = :sessionId")
    fun deleteBySessionId(sessionId: String)

    /**
     * Removes all rows of an lxService, whatever their sessionId.
     */
    @Query("DELETE FROM recordDetailTable WHERE lxService = :lxService")
    fun deleteByLxService(lxService: String)

    /**
     * Rewrites only the source column of one row. Nothing changes when the id does not exist.
     */
    @Query("UPDATE recordDetailTable SET source = :source WHERE id = :recordID")
    fun upDataSource(recordID:Long,source:String)

    @Query("UPDATE recordDetailTable SET target = :target WHERE id = :recordID")
    fun upDataTarget(recordID:Long,target:String)

    /**
     * Inserts the whole list in one transaction. Entries whose id already exists replace the
     * stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveList(list: List<RecordDetail>)

    /**
     * Latest row of the session with the given sourceState, or null if there is none.
     */
    @Query("SELECT * FROM recordDetailTable WHERE sessionId = :sessionId  AND sourceState = :sourceState ORDER BY id DESC LIMIT 1")
    fun checkLastSourceState(sessionId: String, sourceState: Int): RecordDetail?

    @Query("SELECT * FROM recordDetailTable WHERE id = :id")
    fun checkRecordDetail(id: Long):RecordDetail?

    @Update
    fun update(detail: RecordDetail)

    /**
     * Substring match on source. A % or _ inside keyWord acts as a LIKE wildcard, and an empty
     * keyWord matches every row with a non-null source. There is no ORDER BY, so the result order
     * is unspecified.
     */
    @Query("SELECT * FROM recordDetailTable WHERE  sessionId = :sessionId AND source LIKE '%'||:keyWord||'%'")
    fun searchRecordDetail(keyWord:String,sessionId:String):List<RecordDetail>

    /**
     * Same paging as getRecordBySessionId, but sorted by progressEnd in descending order.
     */
    @Query("SELECT * FROM recordDetailTable WHERE  sessionId = :sessionId ORDER BY progressEnd DESC")
    fun getRecordBySessionProgressEnd(sessionId:String):PagingSource<Int, RecordDetail>

    /**
     * Returns a list holding at most the session's newest row, or an empty list when the session
     * has none.
     */
    @Query("SELECT * FROM recordDetailTable WHERE  sessionId = :sessionId ORDER BY id DESC LIMIT 1")
    fun getRecordBySessionId2(sessionId: String):List<RecordDetail>

    /**
     * Looks up by the recordID column, not the primary key. If several rows share a value, Room
     * returns the first row the query yields.
     */
    @Query("SELECT * FROM recordDetailTable WHERE recordID = :recordID")
    fun checkRecordId(recordID: Long):RecordDetail?
}
