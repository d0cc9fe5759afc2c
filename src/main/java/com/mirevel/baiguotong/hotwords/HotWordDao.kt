/*
 * Room access to the data table: read every hot word, bulk insert a list, or delete all rows.
 */
package com.mirevel.baiguotong.hotwords

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.mirevel.baiguotong.hotwords.data.HotWordData

@Dao
interface HotWordDao {
    @Query("SELECT * FROM data")
    fun getAll(): List<HotWordData>

    @Insert
    suspend fun insertAll(hotWords: List<HotWordData>)

    @Query("DELETE FROM data")
    suspend fun clearAll()
}
