package com.mirevel.baiguotong.modules.offline.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @des 离线模型
 */
@Entity(tableName = "table_offline_model")
data class OfflineModel(
    @PrimaryKey(autoGenerate = true) var id: Int=0,
    var parentId: Int=0,
    //类型
    var type: String? = null,
    //这里表示语言分类
    var lan: String? = null,
    var toLan: String? = null,
    //平台表示当前操作系统
    var platform: String? = null,
    var packageName: String? = null,
    //大小
    var size: Long = 0,

    var downloaded: Long = 0,

    //包的下载状态
    var state: Int = 0
)
