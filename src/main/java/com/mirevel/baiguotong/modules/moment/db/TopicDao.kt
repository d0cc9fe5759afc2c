/*
 * Stores topics and exposes the whole Topic table as LiveData, unordered, which emits again after
 * each insert or delete.
 */
package com.mirevel.baiguotong.modules.moment.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.mirevel.baiguotong.modules.moment.model.Topic

@Dao
interface TopicDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(list:List<Topic>)

    @Query("DELETE FROM Topic")
    fun delete()

    @Transaction
    @Query("SELECT * FROM Topic")
    fun getTopicList():LiveData<List<Topic>>
}
