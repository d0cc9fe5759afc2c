/*
 * Uploads an image file as a multipart POST together with translation fields, and passes the
 * resulting OcrResult or an error code to the registered listener. ocrTranslate checks that the
 * file exists, then merges the caller's id, width and height with the user id and the payload's
 * translator and language values. A device check then chooses the Huawei or the Youdao branch.
 * Both branches post the same fields and file under part name "ocr" to the same url; they differ
 * only in how the response data becomes an OcrResult. A missing file reports "10023", and every
 * upload, response or parsing failure reports "10022". setListener must come first, or results are
 * lost.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.offline.model.OcrResult
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload
import com.mirevel.baiguotong.modules.translate.listener.ResultListener
import com.mirevel.baiguotong.modules.translate.translate.interfces.IOcrTranslate
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import java.io.File
import okhttp3.Request

/**
 * 远程有道图文翻译服务 (使用OKHTTP)
 * 传入图片即可翻译
 *
 */
class RemoteYouDaoOcrService(private val payload: TranslationPayload) : IOcrTranslate {
    /**
     * Built once at construction, so later changes to the payload's connection fields are not
     * picked up. A null protocol makes the !! throw while the object is being constructed.
     */
    val url = StringBuffer(payload.protocol!!)
        .append("://").append(payload.host)
        .append(":").append(payload.port)
        .append("/").append(payload.uri).toString()
    /**
     * While this is null, both results and error codes are dropped silently.
     */
    private var _listener: ResultListener<OcrResult>? = null

    override fun ocrTranslate(filePath: String?, params: Map<String, String?>?) {
        // A null filePath makes the File constructor throw before the existence check runs.
        val file = File(filePath)
        Log.d("OCR翻译", "ocrTranslate:filePath==${filePath}");
        if (!FileConvertUntil.isExistsFile(file)) {
            _listener?.onError("10023")
            return
        }
        Log.d("OCR翻译", "---url==$url")
        var id = params?.get("id")
        Log.d("OCR翻译", "ocrTranslate-->${params?.get("width")};;${params?.get("height")}")
        val paramsTo: HashMap<String, String> = HashMap()
        // toString() on a missing value gives the literal text "null". For example, a map with no
        // "width" entry sends width=null to the server.
        paramsTo["id"] = id.toString()
        paramsTo["width"] = params?.get("width").toString()
        paramsTo["height"] = params?.get("height").toString()
        paramsTo["userId"] = MQTTHelper.uid
        paramsTo["translatorId"] = payload.translatorId
        paramsTo["lanFrom"] = payload.lanFrom
        paramsTo["lanTo"] = payload.lanTo
        Log.d("OCR翻译", "入参:paramsTo==$paramsTo");
        // The Huawei branch is taken only when LoginManage reports a Huawei device; every other
        // device uses the Youdao branch.
        if (LoginManage.isHuaweiDevice()) {
            translateHuaWei(paramsTo, filePath)
        } else {
            translateYoudao(paramsTo, filePath)
        }
    }

    /**
     * 华为翻译OCR
     */
    private fun translateHuaWei(paramsTo: HashMap<String, String>, filePath: String?) {
        try {
            // The response data is typed as Any here, so it is turned into an OcrResult afterwards
            // by parsing its toString() with changData.
            OkHttpClientManager.getInstance()._UploadPostAsyn(
                url,
                paramsTo,
                File(filePath),
                "ocr",
                object : OkHttpClientManager.ResultCallback<BaseData<Any>>() {
                    override fun onError(request: Request?, e1: Exception?) {
                        Log.d("OCR翻译", "result: e==${e1?.message}");
                        _listener?.onError("10022")
                    }

                    override fun onResponse(response: BaseData<Any>?) {
                        // A response counts as a success only when it is non-null, ok() is true
                        // and data is non-null. Anything else reports 10022.
                        if (null != response && response.ok() && response.data != null) {
                            try {
                                Log.d("OCR翻译", "onResponse: ==${payload.getmSceneId()}");
                                // Only the scene id "HuaWei" yields a result. Any other scene gets
                                // 10022, even when the server call itself succeeded.
                                if (payload.getmSceneId() == "HuaWei") {
                                    val result =
                                        changData(response.data.toString())
                                    // Both branches set type to 0 before delivering the result.
                                    result.type = 0
                                    Log.d("OCR翻译", "AAAAAAAA");
                                    _listener?.onResult(result)
                                } else {
                                    Log.d("OCR翻译", " 失败了---");
                                    _listener?.onError("10022")
                                }
                            } catch (e: Throwable) {
                                // This also catches an exception thrown by the listener's own
                                // onResult, which is then reported back to the same listener as
                                // 10022.
                                e.printStackTrace()
                                _listener?.onError("10022")
                                Log.d("OCR翻译", "onFailure: e==${e.message}");
                            }
                        } else {
                            //不是预期的结构
                            Log.d("OCR翻译", "错误的返回")
                            _listener?.onError("10022")
                        }
                    }
                }
            )
        } catch (e: Throwable) {
            // This catches errors raised while the upload is being started. Errors that happen
            // later, during the asynchronous request, arrive through onError instead.
            e.printStackTrace()
            _listener?.onError("10022")
            Log.d("OCR翻译", "result: e==${e.message}");
        }

    }

    /**
     * 翻译结果json转换成对象
     */
    private fun changData(data: String): OcrResult {
        return GsonTools().fromJson(data, OcrResult::class.java)
    }

    /**
     * 有道OCR识别
     */
    private fun translateYoudao(
        paramsTo: HashMap<String, String>,
        filePath: String?
    ) {
        try {
            OkHttpClientManager.getInstance()._UploadPostAsyn(
                url,
                paramsTo,
                File(filePath),
                "ocr",
                object : OkHttpClientManager.ResultCallback<BaseData<OcrResult>>() {
                    override fun onError(request: Request?, e1: Exception?) {
                        Log.d("OCR翻译", "result: e==${e1?.message}");
                        _listener?.onError("10022")
                    }

                    override fun onResponse(response: BaseData<OcrResult>?) {
                        if (null != response && response.ok() && response.data != null) {
                            try {
                                Log.d("OCR翻译", "response: ${GsonTools().toJson(response)}");
                                if (null != response && response.ok() && response.data != null) {
                                    val result = response.data
                                    result.type = 0
                                    _listener?.onResult(result)
                                } else {
                                    _listener?.onError("10022")
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                _listener?.onError("10022")
                                Log.d("OCR翻译", "onFailure: e==${e.message}");
                            }
                        } else {
                            //不是预期的结构
                            Log.d("OCR翻译", "错误的返回")
                            _listener?.onError("10022")
                        }
                    }


                }
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            _listener?.onError("10022")
            Log.d("OCR翻译", "result: e==${e.message}");
        }
    }

    /**
     * A listener whose get() is not an OcrResult is ignored and any earlier listener stays in
     * place. An accepted listener replaces the previous one.
     */
    override fun setListener(listener: ResultListener<*>) {
        if (listener.get() is OcrResult) {
            Log.d("OCR翻译", "listener 初始化了")
            this._listener = listener as ResultListener<OcrResult>
        }
    }
}
