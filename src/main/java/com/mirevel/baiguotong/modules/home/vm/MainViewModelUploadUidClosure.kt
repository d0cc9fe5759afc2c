/*
 * Sends the given string map to the uploadUid API on the IO dispatcher and logs the response as
 * JSON. If the response is not ok, it shows an error on Main, except for an empty code, 401, or
 * one of the listed codes. A failed call becomes a response built by ApiException. Exceptions from
 * the checks are printed and swallowed, and invoke returns Unit, so the response never reaches the
 * caller.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.util.HashMap

internal class MainViewModelUploadUidClosure(
    private val params: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) {
                val result: ResponseResult<Any>
                try {
                    result = Api.get().uploadUid(params.toStringRequestBody())
                    Log.i("onResponse", "--onResponse: ${Gson().toJson(result)}")
                } catch (e: Throwable) {
                    // A thrown call still gives the block a value, and the code checks below are
                    // skipped for it.
                    return@withContext ApiException.build(e).toResponse()
                }
                try {
                    // A code that is not numeric makes toInt throw, which lands in the catch
                    // below, so no error is shown.
                    if (result.code.isEmpty() || result.code.toInt() == 401) {
                        cancel()
                        return@withContext result
                    }
                    // these codes skip the error handling below
                    when (result.code) {
                        "4007",
                        "1214",
                        "1215",
                        "1226",
                            -> return@withContext result
                    }
                    if (!result.ok()) {
                        withContext(
                            Dispatchers.Main,
                            MainViewModelUploadUidShowErrorClosure(result, null)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
