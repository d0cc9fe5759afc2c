/*
 * Room access to the module table: a LiveData list filtered by language, two bulk saves that both
 * replace on conflict, and a delete of all rows.
 */
package com.mirevel.baiguotong.modules.moment.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mirevel.baiguotong.modules.moment.model.Module

@Dao
interface ModuleDao {

    /**
     * Only modules whose lan matches; updates whenever the module table changes.
     */
    @Query("select * from module where lan=:lan")
    fun getModuleList(lan: String): LiveData<List<Module>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(modules: List<Module>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveModules(modules: List<Module>)

    /**
     * Clears modules of every language, not only the language being read.
     */
    @Query("delete from module")
    fun delete()




}
