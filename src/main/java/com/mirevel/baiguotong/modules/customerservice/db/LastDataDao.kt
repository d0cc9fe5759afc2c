/*
 * Room data access for LastData rows: a paged list sorted by date in descending order, a paged
 * list for one unionId in ascending id order, and inserts for one row or many.
 */
package com.mirevel.baiguotong.modules.customerservice.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.mirevel.baiguotong.modules.customerservice.model.LastData

@Dao
interface LastDataDao {
    @Query("SELECT *FROM LastDataTab ORDER BY LastDataTab.date DESC ")
    fun getCustomerDataTopList(): PagingSource<Int, LastData>
    @Query("SELECT *FROM LastData where unionId=:unionId ORDER BY LastData.id ASC ")
    fun getCustomerDataByUnionId( unionId:Long): PagingSource<Int, LastData>
    /**
     * REPLACE overwrites an existing row with the same primary key, while saveList uses IGNORE and
     * keeps the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(comment: LastData)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun saveList(comments: List<LastData>)
    @Query("DELETE FROM messageTab WHERE toId = :toId")
    fun deleteByToId(toId: Long): Int


}
