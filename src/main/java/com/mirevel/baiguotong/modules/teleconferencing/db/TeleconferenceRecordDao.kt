/*
 * Declares Room queries over teleconferenceRecordTable, with lookups keyed by id, sessionId,
 * lxService, recordType, groupID or summaryId. The LiveData methods emit again whenever the table
 * changes, so observers refresh after any save, update or delete made here. The remaining methods
 * block and need a background thread. Most lists sort by descending id, newest first. A null
 * groupID matches no rows, because groupID = NULL is never true in SQL.
 */
package com.mirevel.baiguotong.modules.teleconferencing.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord

@Dao
interface TeleconferenceRecordDao {
    /**
     * REPLACE deletes a row with a clashing key, then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(record: TeleconferenceRecord)

    //存储列表
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveList(list: List<TeleconferenceRecord>)

    /**
     * Empties the whole table.
     */
    @Query("DELETE FROM teleconferenceRecordTable")
    fun delete()

    @Query("DELETE FROM teleconferenceRecordTable WHERE id = :id")
    fun deleteById(id:Long)

    /**
     * Deletes rows by matching primary key. Entries with no matching row are ignored.
     */
    @Delete
    fun deleteList(list: List<TeleconferenceRecord>)

    @Query("DELETE FROM teleconferenceRecordTable WHERE sessionId = :sessionId")
    fun deleteBySessionId(sessionId:String)

    //查询出来是一个LiveData型list
    @Query("SELECT * from teleconferenceRecordTable WHERE lxService = :lxService ORDER BY id DESC ")
    fun getTeleconferenceRecordList(lxService: String): LiveData<List<TeleconferenceRecord>>

    //根据sessionId查询 返回LiveData
    @Query("SELECT * from teleconferenceRecordTable WHERE sessionId = :sessionId ORDER BY id DESC")
    fun getRecordBySessionId(sessionId: String): LiveData<TeleconferenceRecord>

    /**
     * Blocking form of the newest-first list for one lxService.
     */
    @Query("SELECT * from teleconferenceRecordTable WHERE lxService = :lxService ORDER BY id DESC ")
    fun getRecordList(lxService: String): List<TeleconferenceRecord>

    /**
     * Returns the rows whose lxService column is NULL, newest first.
     */
    @Query("SELECT * from teleconferenceRecordTable WHERE lxService IS NULL OR :lxService IS NULL  ORDER BY id DESC ")
    fun getRecordNullList(lxService: String): MutableList<TeleconferenceRecord>

    //模糊查询
    @Query("SELECT * from teleconferenceRecordTable WHERE lxService = :lxService AND ( castomName LIKE '%'||:key||'%' OR source LIKE '%'||:key||'%' ) ORDER BY id DESC")
    fun searchRecordList(lxService: String, key: String): MutableList<TeleconferenceRecord>

    /**
     * Matches the row by primary key and overwrites every column of it.
     */
    @Update
    fun updateObject(record: TeleconferenceRecord)

    /**
     * Sets only castomName and leaves recordType as it is. The next method changes both.
     */
    @Query("UPDATE teleconferenceRecordTable SET castomName = :subheadTitle WHERE id = :id")
    fun updateSubheadTitle(id: Long, subheadTitle: String)

    @Query("UPDATE teleconferenceRecordTable SET castomName = :subheadTitle, recordType = :recordType WHERE id = :id ")
    fun updateSubheadTitleRecordType(id: Long, subheadTitle: String,recordType: String)

    /**
     * Updates every row with this sessionId, not just one, and stores recordTime together with the
     * path.
     */
    @Query("UPDATE teleconferenceRecordTable SET filePath = :filePath, recordTime = :recordTime WHERE sessionId = :sessionId ")
    fun updateFilePath(sessionId: String, filePath: String, recordTime: Long)

    /**
     * Overload keyed by primary id. It leaves recordTime untouched.
     */
    @Query("UPDATE teleconferenceRecordTable SET filePath = :filePath WHERE id = :id ")
    fun updateFilePath(id: Long, filePath: String)

    @Query("UPDATE teleconferenceRecordTable SET recordType = :recordType WHERE id = :id ")
    fun updateRecordType(id: Long, recordType: String)

    @Query("UPDATE teleconferenceRecordTable SET recordType = :recordType WHERE sessionId = :sessionId ")
    fun updateRecordTypeBySessionId(sessionId: String, recordType: String)

    /**
     * Newest row for the sessionId, or null. When the session has several rows, the highest id
     * wins.
     */
    @Query("SELECT * from teleconferenceRecordTable WHERE sessionId = :sessionId ORDER BY id DESC LIMIT  1")
    fun getMutableSessionId(sessionId: String): TeleconferenceRecord?

    //查询最新一条数据
    @Query("SELECT * from teleconferenceRecordTable WHERE recordType = :subtype AND lxService = :lxService ORDER BY id DESC LIMIT  1")
    fun getLastTeleconferenceRecord(subtype: String, lxService: String): TeleconferenceRecord?

    //查询指定recordType下的的列表
    @Query("SELECT * from teleconferenceRecordTable WHERE recordType = :subtype ORDER BY id ASC")
    fun getRecordListByType(subtype: String): LiveData<List<TeleconferenceRecord>>

    //查询某个集团的数据列表
    @Query("SELECT * from teleconferenceRecordTable WHERE lxService = :lxService AND groupID= :groupID ORDER BY id DESC")
    fun getRecordAllList(lxService: String, groupID: String?): MutableList<TeleconferenceRecord>

    //模糊查询某个集团的数据列表
    @Query("SELECT * from teleconferenceRecordTable WHERE lxService = :lxService AND groupID= :groupID AND ( castomName LIKE '%'||:key||'%' OR source LIKE '%'||:key||'%' ) ORDER BY id DESC")
    fun searchGroupRecordList(lxService: String, key: String, groupID: String?): MutableList<TeleconferenceRecord>

    /**
     * Returns every row with all columns, unfiltered and unsorted.
     */
    @Query("SELECT * from teleconferenceRecordTable")
    fun getFilePathList(): List<TeleconferenceRecord>

    /**
     * Single row carrying this summaryId, or null. If several rows share it, Room returns the
     * first one found.
     */
    @Query("SELECT * from teleconferenceRecordTable WHERE summaryId = :summaryId")
    fun getRecordBySummaryId(summaryId: Int): TeleconferenceRecord?

    @Query("UPDATE teleconferenceRecordTable SET summaryId = null WHERE summaryId = :summaryId")
    fun deleteSummaryId(summaryId:Int)

    /**
     * Sets finishRecordTime on every row of the session.
     */
    @Query("UPDATE teleconferenceRecordTable SET finishRecordTime = :finishRecordTime where sessionId = :sessionId")
    fun updateFinishTime(finishRecordTime:Long,sessionId: String)
}
