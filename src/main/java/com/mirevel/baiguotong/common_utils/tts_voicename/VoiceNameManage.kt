/*
 * Resolves a text-to-speech voice identifier of the form "lan-name" for a language and gender.
 * Each call reads and parses the bundled voice_name.json asset, finds the entry for the language
 * and picks the voice whose sex matches. If that entry has no such voice, it falls back to the
 * voice type stored for that language in the local database. Every path that finds no voice,
 * including any thrown error, returns an empty string.
 */
package com.mirevel.baiguotong.common_utils.tts_voicename

import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.app.App
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.translate.translate.bean.VoiceNameBean
import common.velmevel.translate.model.VoiceName

object VoiceNameManage {

    private const val TAG = "VoiceNameManage"

    /**
     * 获取语言 发音人
     */
    fun getVoiceName(lan: String?, gender: Int = 0): String {
        try {
            //0 女 1 男
            val voiceNames = App.instance.assets.open("voice_name.json").bufferedReader().use {
                it.readText()
            }
            val voiceNameBeans =
                JSONObject.parseObject(voiceNames).getJSONArray("data").toJavaList(
                    VoiceNameBean::class.java
                )
            // If no entry matches lan, this block is skipped and the method reaches the final
            // empty return.
            voiceNameBeans.find { it.lan == lan }?.apply {
                val voiceBeans = JSONObject.parseArray(voiceList, VoiceName::class.java)
                // Gender 0 maps to "Female"; any other value maps to "Male".
                val voiceName = if (gender == 0) "Female" else "Male"
                val voiceS = voiceBeans.find {
                    it.sex == voiceName
                }?.name ?: ""
                if (voiceS.isBlank()) {
                    Log.d(TAG, " 获取发音人失败-->$lan-$voiceS")
                    //获取其他发音人
                    lan?.let { CommonDbManager.getDb().voiceBeanDao.getVoiceBeanDao(it) }?.apply {
                        // The contains call is a cheap text check before voiceType is parsed as a
                        // JSON array of VoiceName.
                        if (!voiceType.isNullOrBlank() && voiceType!!.contains(voiceName)) {
                            val voiceS1 =
                                JSONObject.parseArray(voiceType, VoiceName::class.java)
                            voiceS1.find {
                                it.sex == voiceName
                            }?.apply {
                                // Builds the fallback id from the language and the stored voice
                                // name; for example, lan "en" with name "x" gives "en-x".
                                return "$lan-$name"
                            }
                        }
                    }
                    return ""
                } else {
                    Log.d(TAG, "获取发音人-->$lan-$voiceS")
                    return "$lan-$voiceS"
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d(TAG, "获取发音人失败 ${e.message}")
        }
        return ""
    }
}
