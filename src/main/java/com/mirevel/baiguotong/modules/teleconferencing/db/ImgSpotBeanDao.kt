/*
 * Room data access for imgSpotTable rows. It inserts or replaces one row, fetches all rows for a
 * sessionId, and deletes one row or a list, matched by primary key.
 */
package com.mirevel.baiguotong.modules.teleconferencing.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mirevel.baiguotong.modules.teleconferencing.entity.ImgSpotBean

@Dao
interface ImgSpotBeanDao {
    /**
     * Returns the new rowId. REPLACE overwrites any row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(imgSpotBean: ImgSpotBean): Long

    @Delete
    fun delete(imgSpotBean: ImgSpotBean)

    @Query("SELECT * from imgSpotTable WHERE sessionId = :sessionId")
    fun getListSpot(sessionId: String): List<ImgSpotBean>

    @Delete
    fun deleteList(list:List<ImgSpotBean>)
}
