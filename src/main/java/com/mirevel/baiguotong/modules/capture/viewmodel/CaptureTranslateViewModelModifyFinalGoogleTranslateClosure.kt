/*
 * Translates a record's source text through a Google endpoint and falls back to OpenAI when that
 * request fails. The endpoint URL comes from the metaData of the stored GOOGLE_PARTIAL bean, and
 * the request runs on the IO dispatcher through GoogleTranslateApiCall. A non-empty result is
 * written into detail.target and then either saved and posted through the view model or passed to
 * getBottomDetail, after which targetResult is called. A failed response hands the same detail and
 * callback to model.openAiTranslator, and any exception reports an empty target for the record id.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.util.Log
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.translate.translate.bean.GoogleTranslateBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 调用谷歌翻译，失败后降级到 OpenAI 翻译。
 */
internal class CaptureTranslateViewModelModifyFinalGoogleTranslateClosure(
    private val detail: RecordDetail,
    private val isCallBack: Boolean,
    private val model: CaptureTranslateViewModel,
    private val targetResult: (String, String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val bean = MMKVPreferencesUtils.getParcelable(MMKVConstant.GOOGLE_PARTIAL, GoogleTranslateBean::class.java)
            Log.d("googleTranslate", "modifyFinal 开始点击翻译1-->" + Gson().toJson(bean))
            // Without a stored bean there is no endpoint, so the method returns and targetResult
            // is never called.
            if (bean == null) return

            val url = "${JSONObject.parseObject(bean.metaData).get("url")}"
            val params = HashMap<String, String>()
            params["userId"] = MQTTHelper.uid
            // A null source, fromLan or toLan throws here, and the catch below turns that into an
            // empty result.
            params["compound"] = detail.source!!
            params["lanFrom"] = detail.fromLan!!
            params["lanTo"] = detail.toLan!!
            Log.d("googleTranslate", "modifyFinal 开始点击翻译2-->" + bean.lanTo + ";;" + bean.lanFrom)

            val googleTranslateRes = withContext(Dispatchers.IO) {
                GoogleTranslateApiCall(url, params).call(this)
            }
            if (googleTranslateRes.okData()) {
                Log.d("请求状况-->", "谷歌请求成功")
                // Expects a shape like [{"translations":[{"text":"Hola"}]}], from which the first
                // translation's text, here Hola, is taken.
                val resJson = JSONArray.parseArray(googleTranslateRes.data)
                val obj = JSONObject.parseObject(resJson.get(0).toString())
                val trs = JSONArray.parseArray("${obj.get("translations")}")
                val text = "${JSONObject.parseObject(trs.get(0).toString()).get("text")}"
                // An empty text leaves the detail unchanged and skips the callback.
                if (text.isNotEmpty()) {
                    detail.target = text
                    if (isCallBack) {
                        DatabaseManager.db.recordDetailDao.save(detail)
                        model.upDataRecordDetail.postValue(detail)
                    } else {
                        model.getBottomDetail(detail)
                    }
                    targetResult(detail.target!!, detail.id.toString())
                }
            } else {
                Log.d("请求状况-->", "谷歌请求失败")
                model.openAiTranslator(detail, targetResult)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            targetResult("", detail.id.toString())
        }
    }
}
