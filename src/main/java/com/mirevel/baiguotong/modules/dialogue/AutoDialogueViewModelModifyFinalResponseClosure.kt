/*
 * Handles the translation service's reply for one record. It pulls out the first translation's
 * text, stores it as the record's target, reports it through targetResult, and saves the record on
 * the IO dispatcher, which also reloads that session's list. Failed requests, empty replies and
 * malformed replies are only logged.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.socket.net.OkHttpClientManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Request

    class AutoDialogueViewModelModifyFinalResponseClosure internal constructor(
        private val detail: RecordDetail,
        val targetResult: (String, String?, String) -> Unit,
        private val viewModel: AutoDialogueViewModel
    ) :
        OkHttpClientManager.ResultCallback<String?>() {
        override fun onError(request: Request?, e: Exception?) {
            Log.d("googleTranslate", "upData bean -->" + request?.url + ";;" + e?.message)
        }

        override fun onResponse(response: String?) {
            Log.d("googleTranslate", "response==$response")
            // Expects a JSON array whose first object holds a "translations" array whose first
            // object has a "text" field; any other shape throws and is caught below.
            if (!response.isNullOrEmpty()) try {
                val jsonObject = JSONObject.parseObject(
                    JSONArray.parseArray(response)[0]
                        .toString()
                )
                val jsonArray = JSONArray.parseArray(
                    jsonObject["translations"]
                        .toString()
                )
                val jsonObject1 = JSONObject.parseObject(jsonArray[0].toString())
                val text = jsonObject1["text"].toString()
                Log.d("googleTranslate", "text==$text")
                if (text.isNotEmpty()) {
                    // The target is set before the callback, so both targetResult and the saved
                    // row carry the new text.
                    detail.target = text
                    targetResult(detail.sourceState.toString(), detail.target, detail.id.toString())
                    //更新源
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.saveModifiedDetail(detail)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("googleTranslate", "e==" + e.message)
            }
        }
    }
