/*
 * Room DAO for TextTranslateBean rows, all keyed by id; reads come back in id order, optionally
 * filtered by the is_collection flag.
 */
package com.mirevel.baiguotong.room_db.text_translate

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface TextTranslateDao {

    @Query("SELECT * FROM TextTranslateBean ORDER BY id")
    fun queryAll(): MutableList<TextTranslateBean>

    @Query("SELECT * FROM TextTranslateBean WHERE is_collection = :isCollection ORDER BY id")
    fun queryAllByIsCollection(isCollection: Int): MutableList<TextTranslateBean>

    /**
     * No conflict strategy is set, so inserting an existing id aborts with an exception; returns
     * the new row id.
     */
    @Insert
    fun insert(obj: TextTranslateBean): Long

    @Update
    fun update(obj: TextTranslateBean)

    @Query("UPDATE TextTranslateBean SET is_collection = :isCollection WHERE id = :id")
    fun updateIsCollection(id: Long, isCollection: Int)

    @Delete
    fun delete(obj: TextTranslateBean)

    @Query("DELETE FROM TextTranslateBean WHERE id = :id")
    fun deleteById(id: Long)
}
