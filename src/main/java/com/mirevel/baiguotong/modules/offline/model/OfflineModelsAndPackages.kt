/*
 * Room relation that loads a bundle row together with every table_offline_model row whose parentId
 * equals its id.
 */
package com.mirevel.baiguotong.modules.offline.model

import androidx.room.Embedded
import androidx.room.Relation

data class OfflineModelsAndPackages(
    @Embedded
    val offlineModels: OfflineModels,
    @Relation(parentColumn = "id", entityColumn = "parentId")
    val offlinePackages: List<OfflineModel>?
)
