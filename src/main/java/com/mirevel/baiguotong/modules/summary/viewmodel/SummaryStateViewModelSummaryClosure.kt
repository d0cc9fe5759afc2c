/*
 * Builds numbered summaries of one teleconference session's transcript in a single result
 * language. It first shows loading on the main thread. It then reads the session's record details
 * and joins their source or target texts into chunks of at most 5000 characters. Each chunk goes
 * through the API call closure, and the returned content is stored under that chunk's number. A
 * null session id or any failed request yields null, and a session with no details yields an empty
 * map.
 */
package com.mirevel.baiguotong.modules.summary.viewmodel

import android.util.Log
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.modules.im.event.ErrorEvent
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.summary.bean.OpenAIResp
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.utils.UserUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class SummaryStateViewModelSummaryClosure(
    private val teleconferenceRecord: TeleconferenceRecord,
    private val summaryStateViewModel: SummaryStateViewModel,
    private val resultLanguage: Int
) : suspend (CoroutineScope) -> HashMap<Int, String>? {

    override suspend fun invoke(scope: CoroutineScope): HashMap<Int, String>? {
        val id = teleconferenceRecord.sessionId ?: return null
        //切到主线程执行
        withContext(Dispatchers.Main, SummaryStateViewModelSummaryShowLoadingClosure(summaryStateViewModel))
        val recordSource = DatabaseManager.db.recordDetailDao.getRecordSource(id)
        val openAIRespMap = HashMap<Int, String>()
        if (recordSource.isEmpty()) return openAIRespMap
        val stringBuilder = StringBuilder()

        // Chunk keys start at 0 because every flush pre-increments this counter from -1.
        var number = -1
        val finalContent: MutableMap<Int, String> = HashMap()
        val maxLength = 5000

        recordSource.forEach { recordDetail ->
            //资源内容 还是目标内容
            val text = when (resultLanguage) {
                0 -> recordDetail.source
                else -> recordDetail.target
            }
            if (text.isNullOrEmpty()) {
                return@forEach
            }
            //加上新内容长度不超出限制
            if (stringBuilder.length + text.length <= maxLength) {
                stringBuilder.append(text)
            } else {
                if (stringBuilder.isNotEmpty()) {
                    finalContent[++number] = stringBuilder.toString()
                }
                stringBuilder.clear()
                //超出限制的内容放入下一段
                text.chunked(maxLength).forEach { part ->
                    if (stringBuilder.isNotEmpty()) {
                        // A text over the limit, such as 12000 characters, is split into 5000,
                        // 5000 and 2000. Each earlier part is flushed as the next one arrives, so
                        // only the last part stays in the buffer, where later texts can join it.
                        finalContent[++number] = stringBuilder.toString()
                        stringBuilder.clear()
                    }
                    stringBuilder.append(part)
                }
            }
        }

        if (stringBuilder.isNotEmpty())
            // The final buffer takes the next key without advancing the counter, since no chunk
            // follows it.
            finalContent[number + 1] = stringBuilder.toString()

        //开始逐段总结
        val deferredList = ArrayList<Deferred<Any?>>()
        var failed = false
        finalContent.forEach { entry ->
            val deferred = scope.async<Any?>(Dispatchers.IO) {
                try {
                    val map: HashMap<String, Any> = HashMap()
                    map["model"] = ""
                    map["uid"] = UserUtils.getUid()
                    map["content"] = entry.value
                    map["type"] = "1"
                    map["temperature"] = 0

                    (withContext(
                        Dispatchers.IO,
                        SummaryStateViewModelSummaryApiCallClosure(null, map)
                    ) as ResponseResult<OpenAIResp>).run {
                        // Code 3105 stores the code itself as the chunk's value. The three codes
                        // below post their own ErrorEvent and leave the chunk with no entry.
                        when (code) {
                            "3105" -> {
                                openAIRespMap[entry.key] = code
                                return@async Unit
                            }
                            "3116", "3119", "60010" -> {
                                EventBus.getDefault().post(ErrorEvent(code))
                                return@async Unit
                            }
                        }
                        // This is a prefix test, so only codes starting with 40 or 50 are reported
                        // as 401.
                        if (code.startsWith("40") || code.startsWith("50")) {
                            //40x、50x 错误统一按未登录处理
                            EventBus.getDefault().post(ErrorEvent("401"))
                            return@async Unit
                        }
                        // A null data leaves the chunk with no entry, while empty content stores
                        // an empty string.
                        data?.apply {
                            if (!content.isNullOrEmpty()) {
                                openAIRespMap[entry.key] = content!!
                            } else {
                                openAIRespMap[entry.key] = ""
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation of this coroutine itself is rethrown. Any other exception,
                    // including a cancellation while the coroutine is still active, marks the
                    // whole run as failed.
                    if (e is CancellationException && !isActive) throw e
                    failed = true
                    Log.e("TAG", "summary: ${e.message}")
                    e.printStackTrace()
                    ""
                }
            }
            // Awaiting here means each chunk's request finishes before the next chunk's async is
            // started, so the chunks are sent one at a time.
            deferred.await()
            deferredList.add(deferred)
        }
        deferredList.awaitAll().apply {
            Log.d(summaryStateViewModel.tag, "summary: finish$this")
        }
        // One failed chunk discards every result collected so far.
        if (failed) return null
        return openAIRespMap
    }
}
