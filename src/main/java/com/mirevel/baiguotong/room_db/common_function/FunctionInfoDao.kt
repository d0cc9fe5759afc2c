/*
 * Looks up and stores function records by functionInfoType, as a list, a single row, or a Flow
 * that emits again whenever the table changes.
 */
package com.mirevel.baiguotong.room_db.common_function

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface FunctionInfoDao {
    /**
     * The type is fixed at 17 instead of passed in, so this matches queryFunctionObj(17).
     */
    @Query("select * from FunctionInfoData where functionInfoType = 17 limit 1")
    fun queryIM(): FunctionInfoData?

    @Query("select * from FunctionInfoData where functionInfoType = :type")
    fun queryObj(type: Int): MutableList<FunctionInfoData>?

    @Query("select * from FunctionInfoData where functionInfoType = :type")
    fun queryObjAsFlow(type: Int): Flow<MutableList<FunctionInfoData>?>

    /**
     * With no order given, limit 1 returns an arbitrary row when several share the type.
     */
    @Query("select * from FunctionInfoData where functionInfoType = :functionInfoType limit 1")
    fun queryFunctionObj(functionInfoType: Int): FunctionInfoData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: FunctionInfoData?): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateObj(obj: FunctionInfoData?)

    @Delete
    fun delete(obj: FunctionInfoData?)
}
