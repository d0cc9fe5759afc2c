/*
 * Room data access for bundle rows, plus a save that writes a bundle and its packages together.
 * insertOfflineModelsAndPackages reuses an existing bundle with the same id or else inserts a new
 * one. It then inserts each package under that bundle id, unless a row with that package id
 * already sits under it, and both steps run in one transaction.
 */
package com.mirevel.baiguotong.modules.offline.model

import android.util.Log
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.mirevel.baiguotong.modules.data.db.CommonDbManager

@Dao
interface OfflineModelsDao {
    @Insert
    fun insert(models: OfflineModels): Long

    @Transaction
    fun insertOfflineModelsAndPackages(offlineModelsAndPackages: OfflineModelsAndPackages) {
       Log.d("OfflineModelsDao","insertOfflineModelsAndPackages models: "  + offlineModelsAndPackages.offlineModels.id)
       // Looks up by the incoming bundle's own id; a found row is kept as it is and is not updated
       // with the new values.
       val existing = getById(offlineModelsAndPackages.offlineModels.id)
       Log.d("OfflineModelsDao","existing: "  + existing)
       val offlineModelsId = if (existing != null){
           Log.d("OfflineModelsDao","0 offlineModelsId: "  + existing.id)

           existing.id
       }else{
           insert(offlineModelsAndPackages.offlineModels).toInt()
       }
        Log.d("OfflineModelsDao","2 offlineModelsId: "  + offlineModelsId)
        offlineModelsAndPackages.offlinePackages?.forEach { offlineModel ->
            Log.d("OfflineModelsDao","3 offlineModel.id : "  + offlineModel.id + "  " +offlineModelsId)
           //判断文件是否存在就不存了
           val existing2=   CommonDbManager.db.offlineModelDao.getById(offlineModel.id, offlineModelsId)
            Log.d("OfflineModelsDao","4 existing2 : "  + existing2)
            if (existing2 == null){
                // Sets parentId to the resolved bundle id before the insert, which changes the
                // caller's object too.
                offlineModel.parentId = offlineModelsId
                CommonDbManager.db.offlineModelDao.insert(offlineModel)
            }
            Log.d("OfflineModelsDao","5 insert: "  + offlineModelsId + " " + offlineModel)

        }
    }

    @Query("SELECT * FROM table_offline_models WHERE id = :id")
    fun getById(id: Int): OfflineModels?

    @Query("SELECT * FROM table_offline_models WHERE id = :id")
    fun getOfflineModelsAndPackages(id: Int): OfflineModelsAndPackages?


    @Update
    fun update(offlineModels: OfflineModels)

    @Delete
    fun delete(offlineModels: OfflineModels)

    @Query("SELECT * FROM table_offline_models")
    fun getAll(): List<OfflineModelsAndPackages>

    /**
     * Only single-language bundles with scene 2 match.
     */
    @Query("SELECT * FROM table_offline_models WHERE lan = :lan and scene =2 and toLan is null")
    fun getLanOffline(lan: String): OfflineModels?
}
