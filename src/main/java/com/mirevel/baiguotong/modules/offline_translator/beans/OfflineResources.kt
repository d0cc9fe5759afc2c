package com.mirevel.baiguotong.modules.offline_translator.beans

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offline_resources")
class OfflineResources {
    /**
     * Leaving the id at 0 lets Room assign it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    var textCode: String? = null

    var lanName: String? = null

    var supportTtsAndOcr: Int = 0//支持语音合成 1是 0否

    var size: Long = 0

    var downFilePath: String? = null

    var state = 0

    var downSize: Long = 0

    var zipSuccessState: Int = 0

    var activeDevice: Int = 0//当前设备是否处于活跃状态

    @Embedded var offlinePackageInfos: List<SmallOffline>? = null//离线子包列表
    var voskPath: String? = null//vosk模型包的路径
    var downloadUrl: String? = null
}
