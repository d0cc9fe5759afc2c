/*
 * Room data access for the messageTab table of CustomerData rows. The two paging queries return
 * PagingSource objects sorted with the newest messageTime first, and Paging invalidates and
 * reloads them when the table changes. The other methods insert, update, look up or delete single
 * rows.
 */
package com.mirevel.baiguotong.modules.customerservice.db

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.mirevel.baiguotong.modules.customerservice.model.CustomerData

@Dao
interface CustomerDataDao {

    @Query("SELECT *FROM messageTab ORDER BY messageTab.messageTime DESC ")
    fun getCustomerDataTopList(): PagingSource<Int, CustomerData>
    @Query("SELECT *FROM messageTab where unionId=:unionId ORDER BY messageTab.messageTime DESC ")
    fun getCustomerDataByUnionId( unionId:String): PagingSource<Int, CustomerData>



    /**
     * REPLACE overwrites a row whose primary key already exists, so saving an edited message
     * updates it in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(comment: CustomerData)

    /**
     * IGNORE skips list entries whose primary key is already stored and leaves the stored copy
     * untouched.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun saveList(comments: List<CustomerData>)

    @Update()
    fun update(comment: CustomerData)

    @Query("SELECT *FROM messageTab  where messageId=:messageId")
    fun queryByMessageId( messageId:String):CustomerData?
    @Query("SELECT *FROM messageTab where unionId=:unionId")
    fun queryByUnionId(unionId: String): LiveData<CustomerData>
    /**
     * Returns how many rows were removed, which is zero when no row has that toId.
     */
    @Query("DELETE FROM messageTab WHERE toId = :toId")
    fun deleteByToId(toId: Long): Int
    @Delete
    fun deleteData(customerData: CustomerData)
    /**
     * Filters on unionId despite the parameter name; it returns null when nothing matches and the
     * first row when several match.
     */
    @Query("SELECT *FROM messageTab where unionId=:id")
    fun queryById(id: String): CustomerData?
}
