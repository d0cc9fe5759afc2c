/*
 * Replaces, clears and observes cached report reasons. getReasonList returns all rows in no fixed
 * order and emits again whenever the ReportReason table changes.
 */
package com.mirevel.baiguotong.modules.moment.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.mirevel.baiguotong.modules.moment.model.ReportReason

@Dao
interface ReportReasonDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(followBeans:List<ReportReason>)

    @Query("DELETE FROM ReportReason")
    fun delete()

    @Transaction
    @Query("SELECT * FROM ReportReason")
    fun getReasonList():LiveData<List<ReportReason>>
}
