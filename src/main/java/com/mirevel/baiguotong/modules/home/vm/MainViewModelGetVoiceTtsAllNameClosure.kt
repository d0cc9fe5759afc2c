/*
 * Fetches every TTS voice for the current user and stores them in the local database. It runs the
 * voice-list request on the IO dispatcher and keeps only entries whose speechCode is non-empty
 * before saving them with voiceBeanDao.saveList; if okData() is false or data is null, nothing is
 * written.
 */
package com.mirevel.baiguotong.modules.home.vm

import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.utils.UserUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 獲取全部TTS語音並保存到本地
 */
internal class MainViewModelGetVoiceTtsAllNameClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String,String>()
        map["userId"]=UserUtils.getUid()
        // A lanTo of "*" is sent instead of one target language, so that the request covers all
        // voices.
        map["lanTo"]= "*"
        val res= withContext(Dispatchers.IO, MainViewModelGetVoiceTtsAllNameApiCallNoTipsClosure(map))
        if (res.okData()) {
            val list = res.data?.filter {
                // Entries with an empty speechCode are dropped, so three returned voices with one
                // blank code save two.
                it.speechCode.isNotEmpty()
            }
            if (list != null) {
                CommonDbManager.db.voiceBeanDao.saveList(list)
            }

        }

    }
}
