package com.mirevel.baiguotong.room_db.chatgpt

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SummaryDao {
    /**
     * A conflicting insert replaces the row with that id, which is how callers save an edited
     * summary.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: Summary?): Long

    @Delete
    fun delete(item: Summary?)

    /**
     * id is the primary key, so at most one row comes back and the ordering has no effect.
     */
    @Query("select * from Summary where id = :id order by timeStamp ASC")
    fun getById(id: Int): Summary?

    @Query("select * from Summary where service = :service order by timeStamp ASC")
    fun getByService(service: String?): MutableList<Summary?>?
}
