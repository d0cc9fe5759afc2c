/*
 * Sends a point payment for one user, blogger, amount and live id, then posts whether it succeeded
 * to the view model's payIsSuccessful. The request and response checks run on the IO dispatcher. A
 * thrown call error becomes a response through ApiException. A non-ok response shows an error
 * message on the main thread unless its code is one of four excluded codes. An empty or 401 code
 * cancels the withContext scope instead of showing a message.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class MainViewModelPointPayClosure(
    private val uid: String,
    private val bloggerId: String,
    private val amount: Int,
    private val liveId: String,
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params: HashMap<String, Any> = HashMap<String, Any>()
        params["userId"] = uid
        params["bloggerId"] = bloggerId
        params["point"] = amount
        params["liveId"] = liveId
        val result= withContext(Dispatchers.IO) {
            try {
                Api.get().pointPay(params.toRequestBody()).also {
                    Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
                }
            } catch (e: Throwable) {
                // Returning here skips the apply block, so failures that throw never show an error
                // message from this closure.
                return@withContext ApiException.build(e).toResponse()
            }.apply {
                try {
                    // A non-numeric code makes toInt throw. The catch below only prints it, and
                    // apply still yields the response: code "abc" shows no message and is returned
                    // unchanged.
                    if (this.code.isEmpty() || this.code.toInt() == 401) {
                        this@withContext.cancel()
                        return@withContext this
                    }
                    // no error message is shown for these codes
                    if (this.code != "4007"
                        && this.code != "1214"
                        && this.code != "1215"
                        && this.code != "1226"
                    ) {
                        if (!this.ok()) {
                            // The message is shown on the main thread, since this block runs on
                            // IO.
                            withContext(Dispatchers.Main) {
                                ErrorCodesUtil.getInstance()
                                    .showErrorMsgCode(this@apply.code, this@apply.msg, BaiGuoTongApplication.getInstance())
                            }
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
        // postValue is used because this may run off the main thread; ok() decides the posted
        // flag.
        viewModel.payIsSuccessful.postValue(result.ok())
    }
}
