/*
 * Saves, reads and deletes contact rows by phone number; insert replaces any row with the same
 * number, so saving again overwrites the earlier language codes.
 */
package com.mirevel.baiguotong.room_db.contacts

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NewContactsBeanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: NewContactsBean): Long

    @Query("SELECT * FROM NewContactsBean WHERE phoneNumber = :phoneNumber limit 1")
    fun getNewContactsBean(phoneNumber: String?): NewContactsBean?

    @Query("delete FROM NewContactsBean WHERE phoneNumber = :phoneNumber")
    fun deleteContactsBean(phoneNumber: String?)
}
