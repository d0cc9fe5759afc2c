package com.mirevel.baiguotong.modules.teleconferencing.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Only the class itself is parcelled; the body properties are not written to the parcel.
@Parcelize
class TeleconferenceRecord() : Parcelable {

    var id: Long = 0

    var sessionId: String? = ""

    var lanFrom: String? = ""   // 会议语言

    var lanTo: String? = ""     // 我的语言

    var createTime: String? = ""

    var lxService: String = ""

    var subheadTitle: String? = null // 纪要标题

    var subtype: String? = ""  // 会议类型   1是离线会议   2是实时会议

    var filePath: String? = null // 录音文件保存路径

    var startRecordTime: Long = 0   // 开始录音时间


    var finishRecordTime: Long = 0   // 结束录音时间

    var recordType: String? = null

    var summaryId: Int? = null

    var isSelect = false

    var selectPosition = 0


    /**
     * Set for every record in the list by GroupFileModel.upDataRecord before the list is saved.
     */
    var groupID: String? = null
}
