/*
 * Builds a summary for one teleconference record: it shows a loading state on the main thread,
 * reads the record's stored source rows by session id and packs them into text chunks of up to
 * 4000 characters. Each chunk is sent to the openAI endpoint on the IO dispatcher. Replies are
 * stored in a map keyed by chunk index, and error codes go to the show-error closure or to
 * EventBus events. A shared failed flag, set by any chunk that throws, makes the whole call return
 * null.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.events.ErrorMsgEvent
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.utils.UserUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class TeleconferenceRecordViewModelSummaryClosure(
    private val item: TeleconferenceRecord,
    private val viewModel: TeleconferenceRecordViewModel
) : suspend (CoroutineScope) -> HashMap<Int, String>? {

    override suspend fun invoke(scope: CoroutineScope): HashMap<Int, String>? {
        // Without a session id there is nothing to look up, so null is returned before the loading
        // state is ever shown.
        val sid = item.sessionId ?: return null

        withContext(Dispatchers.Main, TeleconferenceRecordViewModelSummaryShowLoadingClosure(viewModel))

        val source = DatabaseManager.db.recordDetailDao.getRecordSource(sid)
        val resultMap = HashMap<Int, String>()
        // No rows gives an empty map, not null; null is kept for a missing session id or a chunk
        // that failed.
        if (source.isEmpty()) return resultMap
        // Split the record text into chunks of at most 4000 characters
        val t = StringBuilder()
        // index is the last key written to m, so the first flushed chunk gets key 0 and the
        // trailing chunk gets index + 1.
        var index = -1
        val m = HashMap<Int, String>()
        for (recordDetail in source) {
            if (recordDetail.source == null) continue
            // A row is always appended to an empty buffer, so one row over 4000 characters forms
            // its own chunk. Example: rows of 3000, 1500 and 2000 characters give chunk 0 of 3000
            // and chunk 1 of 3500.
            if (t.isEmpty() || t.length + (recordDetail.source?.length
                    ?: 0) <= 4000
            ) {
                t.append(recordDetail.source)
            } else {
                // Empty rows that do not fit are dropped instead of starting an empty chunk.
                if (recordDetail.source?.isNotEmpty() == true) {
                    index++
                    m[index] = t.toString()
                    t.clear()
                    t.append(recordDetail.source)
                }
            }

        }
        if (t.isNotEmpty()) {
            m[index + 1] = t.toString()
        }

        val taskList = mutableListOf<Deferred<*>>()
        var failed = false
        for (mm in m) {
            val deferred = scope.async(Dispatchers.IO) {
                val params = HashMap<String, Any>()
                params["model"] = ""
                params["uid"] = UserUtils.getUid()
                params["content"] = mm.value
                params["type"] = "1"
                params["temperature"] = 0
                try {
                    val response = withContext(Dispatchers.IO) {
                        val baseResponse = try {
                            Api.get().openAI(params.toRequestBody())
                        } catch (throwable: Throwable) {
                            // A failed request becomes a response object, so the code checks below
                            // treat network errors like server replies.
                            return@withContext ApiException.build(throwable).toResponse()
                        }
                        try {
                            Log.i("onResponse", "--onResponse: ${Gson().toJson(baseResponse)}")
                        } catch (throwable: Throwable) {
                            return@withContext ApiException.build(throwable).toResponse()
                        }
                        try {
                            if (baseResponse.code.isEmpty() || baseResponse.code.toInt() == 401) {
                                cancel()
                                return@withContext baseResponse
                            } else if (baseResponse.code == "4007" || baseResponse.code == "1214" || baseResponse.code == "1215" || baseResponse.code == "1226") {
                                //这些错误码不在此处理
                            } else if (baseResponse.ok().not()) {
                                // Other non-ok codes go to the show-error closure on the main
                                // thread; of the codes skipped above, 4007 still posts a "401"
                                // event below because it starts with "40".
                                withContext(
                                    Dispatchers.Main,
                                    TeleconferenceRecordViewModelSummaryShowErrorClosure(
                                        baseResponse,
                                        null
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        baseResponse
                    }

                    // Only codes that reach the else branch without starting with "40" or "50"
                    // store summary text; any code starting with those digits is reported as a
                    // generic "401" event.
                    when (response.code) {
                        "3105" -> {
                            resultMap[mm.key] = "3105"
                        }

                        "3116",
                        "3119",
                        "60010" -> {
                            EventBus.getDefault().post(ErrorMsgEvent(response.code))
                        }

                        else -> {
                            if (response.code.startsWith("40") || response.code.startsWith("50")) {
                                EventBus.getDefault().post(ErrorMsgEvent("401"))
                            } else {
                                // A reply without data leaves this chunk out of resultMap and does
                                // not set failed.
                                val data = response.data ?: return@async null
                                resultMap[mm.key] = data.content.orEmpty()
                                data
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // A CancellationException is rethrown only when this async coroutine is itself
                    // no longer active; otherwise it counts as a failure like any other exception.
                    if (ex is CancellationException && !isActive) throw ex
                    failed = true
                    Log.e("TAG", "summary: " + ex.message)
                    ex.printStackTrace()
                    ""
                }
            }
            // Awaiting each deferred right after creating it means chunks are sent one after
            // another, never concurrently.
            deferred.await()
            taskList.add(deferred)
        }
        val list = taskList.awaitAll()
        Log.d("tag", "summary: finish$list")
        // One failed chunk discards all partial summaries.
        if (failed) return null
        return resultMap
    }
}
