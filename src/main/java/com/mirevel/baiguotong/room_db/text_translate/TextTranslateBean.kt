/*
 * Room data class for one translation record: source and target text, language names and codes,
 * speech codes, integer flags, and a nested TextTranslateData value that Room can only store
 * through a type converter.
 */
package com.mirevel.baiguotong.room_db.text_translate

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.mirevel.baiguotong.modules.data.bean.TextTranslateData

/**
 * Leaving id at 0 lets Room assign it on insert; update and delete in TextTranslateDao match rows
 * by this id, so pass beans that were read back from the table.
 */
@Entity(indices = [Index(value = ["id", "is_collection"])])
data class TextTranslateBean(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "source_text")
    var sourceText: String? = null,
    @ColumnInfo(name = "target_text")
    var targetText: String? = null,
    @ColumnInfo(name = "from_name")
    var fromName: String? = null,
    @ColumnInfo(name = "to_name")
    var toName: String? = null,
    @ColumnInfo(name = "from_code")
    var fromCode: String? = null,
    @ColumnInfo(name = "to_code")
    var toCode: String? = null,

    @ColumnInfo(name = "source_tts_code")
    var sourceTtsCode: String? = null,
    @ColumnInfo(name = "target_tts_code")
    var targetTtsCode: String? = null,

    @ColumnInfo(name = "is_normal")
    var isNormal: Int = 0,
    //原文音频 是否存在
    @ColumnInfo(name = "source_TTS")
    var sourceTTS: Int = 0,
    //翻译音频 是否存在
    @ColumnInfo(name = "target_TTS")
    var targetTTS: Int = 0,
    //待更新字段
    @ColumnInfo(name = "translate_data")
    val translateData: TextTranslateData? = null,
    @ColumnInfo(name = "is_collection")
    var isCollection: Int = 0

)
