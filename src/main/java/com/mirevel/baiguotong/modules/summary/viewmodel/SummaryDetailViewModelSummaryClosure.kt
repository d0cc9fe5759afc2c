/*
 * Splits a session's transcript into text chunks of about 5000 characters or fewer and sends each
 * chunk to the OpenAI endpoint of Api, collecting the replies keyed by chunk index. It stores the
 * summary's record in viewModel.record, which the save closure then reads and updates, so this
 * must run first. It returns null when the summary or record is missing, or when an exception
 * escapes any chunk's request handling.
 */
package com.mirevel.baiguotong.modules.summary.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.summary.bean.OpenAIResp
import com.mirevel.baiguotong.room_db.chatgpt.Summary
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

/**
 * Acts as a suspend function of a CoroutineScope, and that scope is the one that launches the
 * per-chunk requests.
 */
internal class SummaryDetailViewModelSummaryClosure(
    private val summary: Summary?,
    private val viewModel: SummaryDetailViewModel,
    private val type: Int
) : suspend (CoroutineScope) -> HashMap<Int, String>? {

    override suspend fun invoke(scope: CoroutineScope): HashMap<Int, String>? {
        summary ?: return null
        withContext(Dispatchers.Main, SummaryDetailViewModelSummaryShowLoadingClosure(viewModel))
        // The record is kept on the view model rather than in a local variable because the save
        // closure reads and writes this same record.
        viewModel.record = DatabaseManager.db.teleconferenceRecordDao.getRecordBySummaryId(summary.id)
        if (viewModel.record?.summaryId == null) return null

        // Throws NullPointerException if the record has no sessionId.
        val list = DatabaseManager.db.recordDetailDao.getRecordSource(viewModel.record?.sessionId!!)
        var result = StringBuilder()

        // Collect the transcript into chunks of about 5000 characters
        val hashMap: HashMap<Int, String> = HashMap()
        // Starts at -1 so that the pre-increment gives the first flushed chunk the key 0.
        var countIndex = -1
        for (item in list) {
            if (type == 0) {
                val sss = item.source
                if (sss == null) continue
                val length = sss.length
                // A piece joins the current chunk if the chunk is empty or the total stays within
                // 5000. For example, pieces of 3000, 1500 and 800 characters give one chunk of
                // 4500 characters, and a new chunk then starts with the 800. A single piece over
                // 5000 still forms a chunk of its own.
                if (result.isEmpty() || result.length + length <= 5000) {
                    result.append(sss)
                    continue
                } else if (length > 0) {
                    hashMap[++countIndex] = result.toString()
                    result.clear()
                    result.append(sss)
                }
            } else {
                // Any type other than 0 chunks the target text instead of the source text.
                val sss = item.target
                if (sss == null) continue
                val length = sss.length
                if (result.isEmpty() || result.length + length <= 5000) {
                    result.append(sss)
                } else if (length > 0) {
                    hashMap[++countIndex] = result.toString()
                    result.clear()
                    result.append(sss)
                }
            }
        }
        // The last partial chunk takes the next key. An empty session list gives an empty map, so
        // no requests are sent.
        if (result.isNotEmpty()) {
            hashMap[countIndex + 1] = result.toString()
        }

        val resultMap = HashMap<Int, String>()
        val coroutines: MutableList<Deferred<Any?>> = ArrayList<Deferred<Any?>>()
        var failed = false
        for (item in hashMap.entries) {
            val asyncToken = scope.async(Dispatchers.IO) {
                val map = HashMap<String, Any>()
                map["model"] = ""
                map["uid"] = UserUtils.getUid()
                map["content"] = item.value
                map["type"] = "1"
                map["token"] = 3200
                map["temperature"] = 0
                try {
                    val result: ResponseResult<OpenAIResp> = withContext(Dispatchers.IO) {
                        val response = try {
                            val response = Api.get().openAI(map.toRequestBody())
                            Log.i("onResponse", "--onResponse: " + Gson().toJson(response))
                            response
                        } catch (e: Throwable) {
                            return@withContext ApiException.build(e).toResponse()
                        }
                        try {
                            // An empty code or 401 cancels this inner block's scope. A non-numeric
                            // code makes toInt throw; that exception is caught below and only
                            // printed, and the response is still returned.
                            if (response.code.length == 0 || response.code.toInt() == 401) {
                                cancel()
                            } else if (response.code != "4007" && response.code != "1214" && response.code != "1215" && response.code != "1226") {
                                if (!response.ok()) {
                                    withContext(
                                        Dispatchers.Main,
                                        SummaryDetailViewModelSummaryShowErrorClosure(response, null)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        response
                    }

                    val data = result.data
                    // Null data leaves this chunk's key out of resultMap. Non-null data stores its
                    // content, or an empty string when the content is empty.
                    if (data != null) {
                        if (!data.content.isNullOrEmpty()) {
                            resultMap[item.key] = data.content!!
                        } else {
                            resultMap[item.key] = ""
                        }
                    }
                    data
                } catch (e: Exception) {
                    // Cancellation is rethrown only when this async coroutine is no longer active.
                    // Any other exception marks the whole run as failed, and the chunk yields an
                    // empty string.
                    if (e is CancellationException && !isActive) throw e
                    failed = true
                    Log.e("TAG", "summary: ${e.message}")
                    e.printStackTrace()
                    ""
                }
            }
            // Awaiting each request right after launching it makes the chunks run one at a time,
            // in the HashMap's iteration order.
            asyncToken.await()
            coroutines.add(asyncToken)

        }
        // Every deferred has already completed here, so awaitAll only gathers their values for the
        // log line.
        val await = coroutines.awaitAll()
        Log.d(viewModel.tag, "summary: finish$await")
        // A single failed chunk throws away the results of all the other chunks.
        if (failed) return null
        return resultMap
    }
}
