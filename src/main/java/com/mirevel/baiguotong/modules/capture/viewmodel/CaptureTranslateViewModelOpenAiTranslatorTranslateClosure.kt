/*
 * Asks a translation service for the text of a RecordDetail and, on success, stores the result as
 * the record's target. It builds the request map from the record's source text and its from/to
 * language tags. The request runs on the IO dispatcher through
 * CaptureTranslateViewModelOpenAiTranslatorApiCallClosure. A good response is saved to the
 * database, posted to the view model's upDataRecordDetail and passed to targetResult. A failed
 * response changes nothing, and a null fromLan, toLan or source throws.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.Config
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CaptureTranslateViewModelOpenAiTranslatorTranslateClosure(
    private val recordDetail: RecordDetail,
    private val viewModel: CaptureTranslateViewModel,
    private val targetResult: (target: String, recordDetailId: String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val apiParameter = HashMap<String, String?>()
        val url = AtomicReference<String?>("")
        // Traditional and Simplified Chinese keep their full tag, since the region decides the
        // script; any other tag is cut to the part before the first hyphen, so "en-US" becomes
        // "en" and "ja" stays "ja".
        val fromCode = when {
            recordDetail.fromLan!! == "zh-TW" -> "zh-TW"
            recordDetail.fromLan!! == "zh-CN" -> "zh-CN"
            else -> recordDetail.fromLan!!.split("-")[0]
        }
        val textCode = when {
            recordDetail.toLan!! == "zh-TW" -> "zh-TW"
            recordDetail.toLan!! == "zh-CN" -> "zh-CN"
            else -> recordDetail.toLan!!.split("-")[0]
        }
        apiParameter["fromLan"] = fromCode
        apiParameter["model"] = "gpt-4o"
        apiParameter["content"] = recordDetail.source!!
        apiParameter["textCode"] = textCode
        // A Config.TYPE of 2 picks openAiUrl2, and any other value picks openAiUrl0; a null URL
        // throws here, before any request is sent.
        if (Config.TYPE == 2) {
            url.set(Config.openAiUrl2!!)
        } else {
            url.set(Config.openAiUrl0!!)
        }
        val baseResponseBean = withContext(
            Dispatchers.IO,
            CaptureTranslateViewModelOpenAiTranslatorApiCallClosure(
                null,
                url,
                apiParameter
            )
        )
        // The database save, the LiveData post and the callback all depend on this check, so an
        // error response leaves the record without a target.
        if (baseResponseBean.okData()) {
            recordDetail.target = baseResponseBean.data.toString()
            DatabaseManager.db.recordDetailDao.save(recordDetail)
            viewModel.upDataRecordDetail.postValue(recordDetail)
            targetResult(recordDetail.target!!, recordDetail.id.toString())
        }
    }
}
