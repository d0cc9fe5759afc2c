/*
 * Stores upload records singly or in bulk, finds them by file name and type, and deletes them by
 * object or id.
 */
package com.mirevel.baiguotong.room_db.file_history

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface FileUpLoadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: FileUpLoadData?): Long

    @Insert(onConflict=OnConflictStrategy.REPLACE)
    fun insert(personList: MutableList<FileUpLoadData>?)

    /**
     * Returns newest rows first by descending id, and Room gives an empty list when nothing
     * matches.
     */
    @Query("select * from FileUpLoadData where fileName = :fileName and fileType = :fileType order by id desc")
    fun checkObj(fileName: String, fileType: String): MutableList<FileUpLoadData>?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSong(obj: FileUpLoadData?)

    @Query("DELETE FROM FileUpLoadData WHERE id =:id")
    fun deleteById(id: Long)

    @Delete
    fun delete(obj: FileUpLoadData?)
}
