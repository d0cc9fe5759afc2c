/*
 * Room row for one language offered by a service under a given UI language; LanguageDao reads rows
 * by service and uiLang and overwrites rows sharing an id.
 */
package com.mirevel.baiguotong.modules.language

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class LanguageBean(
    @PrimaryKey
    var id: Int = 0,
    var service: Int = 0,
    var uiLang: String?,
    var code: String,
    var nativeName: String,            // 中文名
    var name: String,
    var textCode: String?,             // 文本交互code
    var speechCode: String?,                // speech识别code
    var tts: Boolean?,                // 文本转语音
    var asr: Boolean?,                // 语音识别
    var sts: Boolean?,                 // 直接语音
)
