/*
 * Requests a glass code from the API inside a background coroutine and publishes its glassCode to
 * codeUrl. Errors are routed three ways: an empty or 401 code cancels the coroutine, a code
 * outside the silent list on a non-ok response shows a message on the main thread, and a thrown
 * failure becomes a response through ApiException.
 */
package com.mirevel.baiguotong.user.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class ARScanCodeViewModel : BaseViewModel() {
    /**
     * Receives the glass code on success and an empty string otherwise.
     */
    val codeUrl: MutableLiveData<String> = MutableLiveData();

    fun getCodeUrl() {
        doActionInIO {
            val responseResult = withContext(Dispatchers.IO) {
                try {
                    val response = Api.get().getGlassCode();
                    try {
                        val json1 = Gson().toJson(response);
                        Log.i("onResponse", "--onResponse: $json1");
                    }catch (e:Throwable){
                        // A failure while serializing for the log replaces the real response with
                        // an error response.
                        return@withContext ApiException.build(e).toResponse()
                    };
                    try {
                        // A non-numeric code makes toInt throw, which the catch below only prints,
                        // so the response is still returned.
                        if (response.code.isEmpty() || response.code.toInt() == 401) {
                            cancel()
                        } else if (response.code in listOf(
                                "4007",
                                "1214",
                                "1215",
                                "1226"
                            ) || response.ok()
                        ) {
                            // no error message for these codes or on success
                            Unit;
                        } else {
                            // The error message is shown on the main thread.
                            withContext(Dispatchers.Main) {
                                ErrorCodesUtil.getInstance().showErrorMsgCode(
                                    response.code,
                                    response.msg,
                                    BaiGuoTongApplication.getInstance()
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace();
                    }
                    response
                } catch (e: Throwable) {
                    // Any thrown failure becomes a response, so the check below always has a
                    // result to test.
                    ApiException.build(e).toResponse();
                }
            }
            if(responseResult.okData()){
                codeUrl.postValue(responseResult.data?.glassCode);
            }else{
                // An empty string tells observers that no code was obtained.
                codeUrl.postValue("");
            }
        }
    }
}
