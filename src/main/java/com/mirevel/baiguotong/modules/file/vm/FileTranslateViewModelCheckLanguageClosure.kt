/*
 * Asks the API for the language of a text and posts the result to the view model's upLanguage with
 * postValue. The class is a suspend function object that takes a CoroutineScope. The request runs
 * on Dispatchers.IO, and any error message is shown on the main thread. A thrown failure is turned
 * into a response by ApiException. upLanguage then gets the returned data when okData holds, or an
 * empty string otherwise.
 */
package com.mirevel.baiguotong.modules.file.vm

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FileTranslateViewModelCheckLanguageClosure(
    private val txt: String,
    private val viewModel: FileTranslateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map =  hashMapOf<String, Any>()
        map["text"] = txt
        // The id is the current time in milliseconds, so two requests made in the same millisecond
        // send the same id.
        map["id"] = System.currentTimeMillis()
        var data = withContext(Dispatchers.IO) {
            try {
                val data = Api.get().checkFileLanguage(map.toRequestBody())
                Log.i("onResponse", "--onResponse: ${Gson().toJson(data)}")
                try {
                    // A code that is not numeric makes toInt throw. The catch below only prints
                    // the trace, so no message is shown but the response is still returned.
                    if (data.code.isEmpty() || data.code.toInt() == 401) {
                        // an empty code or 401 gets the empty language posted below
                    } else if (data.code != "4007" && data.code != "1214" && data.code != "1215" && data.code != "1226") {
                        // other failed codes are shown on the main thread
                        data?.let {
                            if (!it.ok()) {
                                withContext(Dispatchers.Main){
                                    ErrorCodesUtil.getInstance().showErrorMsgCode(it.code,it.msg,BaiGuoTongApplication.getInstance())

                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                data;
            } catch (e: Throwable) {
                // Any throwable from the request or the logging becomes a response object, so the
                // code after withContext always handles one type.
                ApiException.build(e).toResponse();
            }
        }
        if(data.okData()){
            Log.d("翻译失败",  data.data!!.toString())
            viewModel.upLanguage.postValue(data.data!!)
        }else{
            viewModel.upLanguage.postValue("")
        }
    }
}
