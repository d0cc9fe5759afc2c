/*
 * Keeps one PrologueBean persisted as JSON under a single MMKV key: save overwrites it, and both
 * readers parse it afresh on each call, so they always see the latest save.
 */
package com.mirevel.baiguotong.modules.voip.utils

import android.text.TextUtils
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.voip.bean.PrologueBean

object PrologueManage {

    fun save(bean: PrologueBean) {
        MMKVPreferencesUtils.putString(MMKVConstant.prologueMsgResult, GsonTools().toJson(bean))
    }

    fun getPrologueBean(): PrologueBean {
        try {
            val data = MMKVPreferencesUtils.getString(MMKVConstant.prologueMsgResult)
            if (!data.isNullOrEmpty()) {
                return GsonTools().fromJson(data, PrologueBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Missing, empty or unparsable stored data all fall through to this default, which
        // translates Chinese to US English with a fixed English greeting and an empty source.
        return PrologueBean().apply {
            from = "zh-CN"
            to = "en-US"
            target = "I'm going to use a translator to talk to you, is that okay?"
            source = ""
        }
    }

    fun getPrologueBeanMsg(toLan: String): String? {
        try {
            val data = MMKVPreferencesUtils.getString(MMKVConstant.prologueMsgResult)
            if (!data.isNullOrEmpty()) {
                val localLan = GsonTools().fromJson(data, PrologueBean::class.java)
                // Text comes back only when the saved to matches toLan and source is non-empty;
                // for example, a bean saved with to en-US and asked for ja-JP returns null.
                if (localLan.to == toLan && !TextUtils.isEmpty(localLan.source)) {//对方语种
                    return localLan.source
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
