/*
 * Room table small_offline describing sub-packages. Each row is tied to a language through
 * textCode and tracks size, download progress, file paths and unzip state.
 */
package com.mirevel.baiguotong.modules.offline_translator.beans

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "small_offline")
class SmallOffline {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L

    var state: Int = 0

    var size: Long = 0

    var path: String? = null//下载后的父文件夹

    var downFilePath: String? = null//压缩包文件地址

    var downSize: Long = 0

    var zipSuccessState: Int = 0

    var packageName: String? = null//唯一标识

    var type: String? = null//类型标识

    var textCode: String? = null//所属语言的textCode
}
