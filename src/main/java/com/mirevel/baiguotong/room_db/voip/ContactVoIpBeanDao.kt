/*
 * Room access for ContactVoIpBean: insert replaces any row with the same number, and lookup needs
 * both number and lanType to match, else null.
 */
package com.mirevel.baiguotong.room_db.voip

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ContactVoIpBeanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: ContactVoIpBean): Long

    @Query("select  *from ContactVoIpBean where number like :number and lanType like :lanType")
    fun getContactVoIpBean(number: String, lanType: String): ContactVoIpBean?
}
