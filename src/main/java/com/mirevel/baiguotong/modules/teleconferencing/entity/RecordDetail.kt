/*
 * Room entity for recordDetailTable holding one recognized entry of a session: its source text and
 * translation, timing in progressStart and progressEnd, language codes, annotations and raw audio.
 * It also serves as an item for a multi-type adapter.
 */
package com.mirevel.baiguotong.modules.teleconferencing.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.MultiItemEntity

//同声传译结果明细
@Entity(tableName = "recordDetailTable")
class RecordDetail :
    MultiItemEntity {
    /**
     * 0 means unsaved. Room assigns the next id on insert, and the queries treat higher ids as
     * newer.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0 //id
    var source: String? = null //原文
    var target: String? = null //译文
    var sourceState: Int = 0 //条目类型
    var date: String? = null //时间
    var createTime: String? = null
    var isFinal: Boolean = false //是否完成
    /**
     * Defaults to true, with isFinal false, so a new row starts as an unfinished partial result
     * until these are set.
     */
    var partial: Boolean =
        true
    var progressStart: Long = 0 //开始进度
    var progressEnd: Long = 0 //结束进度
    var audioData: ByteArray? = null //音频数据
    var notePath: MutableList<String>? = null //笔记链接
    var photoPath: MutableList<String>? = null //图片链接
    var comments: MutableList<String>? = null
    var highLights: String? = null
    var segmentedState: Int = 0
    /**
     * -1 marks no highlight range. The three position fields below use the same -1 default.
     */
    var highLightStart: Int = -1
    var highLightEnd: Int = -1
    var commentPosition = -1
    var photoPosition = -1
    var notePosition = -1
    var commentContent: String? = null
    var sessionId: String? = null  //会话ID
    var toLan: String? = null
    var fromLan:String? =null
    var enSubsidiary:String?=null //存入翻译语种的识别码
    var toLanSpeechCode: String? = null //存入语音识别码
    var fromLanSpeechCode:String? =null
    /**
     * Separate from id. RecordDetailDao.checkRecordId looks rows up by this column.
     */
    var recordID:Long=0
    var lxService:String? =null //存储lxService
    /**
     * The multi-item adapter takes its view type from sourceState.
     */
    override val itemType get() = sourceState

    /**
     * Prints only the identity, text, state and progress fields. audioData and the annotation
     * lists are left out.
     */
    override fun toString(): String {
        return "RecordDetail(id=$id, source=$source, target=$target, sessionId=$sessionId, partial=$partial, progressStart=$progressStart, progressEnd=$progressEnd, isFinal=$isFinal)"
    }
}
