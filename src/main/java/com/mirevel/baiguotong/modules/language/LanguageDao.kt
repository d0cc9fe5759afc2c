/*
 * Room queries for LanguageBean rows.
 */
package com.mirevel.baiguotong.modules.language

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LanguageDao {
    /**
     * Both filters must match, so rows whose uiLang is null are never returned.
     */
    @Query("SELECT * FROM LanguageBean WHERE service = (:service) and  uiLang=(:uiLang)")
    fun getAll(service: Int, uiLang: String): List<LanguageBean>

    /**
     * A row with an existing id is overwritten rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<LanguageBean>)
}
