/*
 * Handles the reply to the translation request sent by the modify-final closure. The first
 * translated text becomes the detail's target. Then isCallBack picks whether the detail is posted
 * to upDataRecordDetail or passed to getBottomDetail.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import android.util.Log

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.socket.net.OkHttpClientManager

import okhttp3.Request

class TwsPhoneInterpretingViewModelModifyFinalCallback(private val detail: RecordDetail,private val isCallBack:Boolean,private val model: TwsPhoneInterpretingViewModel) :OkHttpClientManager.ResultCallback<String>(){
    /**
     * A failed request is only logged, so detail keeps its old target and nothing is posted.
     */
    override fun onError(request: Request?, e: Exception?) {
        Log.d("googleTranslate", "upData bean -->" + request?.url + ";;" + e?.message)
    }

    override fun onResponse(response: String?) {
        Log.d("googleTranslate","response==$response")
        // A null, empty or malformed reply, or an empty text, leaves detail as it was; parse
        // errors end in the catch below.
        if (!response.isNullOrEmpty()) {
            try {
                // Response shape: [ { "translations": [ { "text": ... } ] } ]
                val jsonObject = JSONObject.parseObject(JSONArray.parseArray(response)[0].toString())
                val array = JSONArray.parseArray(jsonObject["translations"].toString())
                val text = JSONObject.parseObject(array[0].toString())["text"].toString()
                Log.d("googleTranslate","text==$text")
                if (text.isNotEmpty()) {
                    detail.target = text
                    if (isCallBack){
                        model.upDataRecordDetail.postValue(detail)
                    }else{
                        model.getBottomDetail(detail)

                    }
                }

            }catch (e:Exception){
                e.printStackTrace()
                Log.d("googleTranslate","e==${e.message}")

            }
        }
    }
}
