/*
 * Writes the given model row back through offlineModelsDao, saving whatever fields the caller
 * changed.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.model.OfflineModels

// 更新模型表的状态
suspend fun updateModelsState(item:OfflineModels){
    CommonDbManager.db.offlineModelsDao.update(item)
}
