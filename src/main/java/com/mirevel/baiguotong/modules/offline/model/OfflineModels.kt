/*
 * Room entity for a downloadable bundle row in table_offline_models; @Ignore keeps its package
 * list out of the table, so that list is filled separately, for example through
 * OfflineModelsAndPackages.
 */
package com.mirevel.baiguotong.modules.offline.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "table_offline_models")
class OfflineModels {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    // 是否付费
    var isPay: Boolean = false

    // 1: 翻译/2: 听译/3:语音合成
    var scene: Int? = 0

    //翻译包含的模型
    @Ignore
    var offlinePackageInfos: List<OfflineModel>? = null

    // 价格
    var price: Int = 0

    //源语言
    var lan: String? = null
    // 目标语言
    var toLan: String? = null

    //总大小
    var sum: Long = 0

    var progress: Float = 0f

    var state: Int = 0
}
