/*
 * Parcelable Room row for one uploaded file and its translated counterpart; fileType holds the
 * kind as a string code, so lookups match it as text.
 */
package com.mirevel.baiguotong.room_db.file_history

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 上传文件数据
 */
@Parcelize
@Entity
class FileUpLoadData : Parcelable {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var fileId: String? = null
    var fileName: String? = null//文件名
    var fileTranslationPath: String? = null//翻译后的音频路径
    var fileOriginalPath: String? = null//源文件路径
    var fileKeyId: Long = 0/*关键id，固定*/
    var fileType: String? = null//0源文件  1翻译后的音频文件 2 聊天信息
}
