/*
 * Handles the HTTP reply to a translation request for one RecordDetail. On a non-empty reply it
 * pulls the first translation text and writes it into the detail. It then saves and reloads the
 * session list through the model and reports the text and id to targetResult. Request errors and
 * unparsable replies are only logged, leaving the detail unchanged and the callback uncalled.
 */
package com.mirevel.baiguotong.modules.listen

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request

class AsrListenerViewModelModifyFinalResponseClosure internal constructor(
    private val detail: RecordDetail,
    private val model: AsrListenerViewModel,
    private val targetResult: ((target: String, detailId: String) -> Unit)?,
    private val sessionId: String
) : OkHttpClientManager.ResultCallback<String>() {
    override fun onError(request: Request?, e: Exception?) {
        Log.d("倾听", "upData bean -->" + request?.url + ";;" + e?.message)
    }

    override fun onResponse(response: String?) {
        Log.d("倾听", "response==" + response)
        if (response?.isNotEmpty() == true) {
            try {
                // Expects an array whose first object has a translations array whose first object
                // has text, e.g. [{"translations":[{"text":"Hi"}]}] gives Hi. A missing key or
                // empty array throws and is caught below.
                val text = JSONObject.parseObject(JSONArray.parseArray(JSONObject.parseObject(JSONArray.parseArray(response).get(0).toString()).get("translations").toString()).get(0).toString()).get("text").toString()
                Log.d("倾听", "text==" + text)
                if (text.isNotEmpty()) {
                    detail.target = text
                    // The save runs in the model's scope on IO, so targetResult below is called
                    // without waiting for it; getRecordDetail then republishes the session list.
                    model.viewModelScope.launch(Dispatchers.IO) {
                        DatabaseManager.db.recordDetailDao.save(detail)
                        model.getRecordDetail(sessionId)
                    }
                    targetResult?.invoke(detail.target ?: "", detail.id.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("倾听", "e==" + e.message)
            }
        }
    }
}
