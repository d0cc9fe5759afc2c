/*
 * Requests group info for masterId and returns the ResponseResult to the caller. An exception from
 * the request is turned into an error response instead of being thrown. Error codes then split
 * three ways: an empty code or 401 cancels the caller's scope; 4007, 1214, 1215 and 1226 pass
 * silently; any other non-ok result shows an error message on the Main dispatcher. In every branch
 * the response is still returned.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.IApi
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.ui.model.GroupInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class MainViewModelJoinVideoAndAudioCallApiCallClosure(
    private val context: Context?,
    private val masterId: String
) : suspend (CoroutineScope) -> ResponseResult<GroupInfoBean> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<GroupInfoBean> {
        val res = kotlin.runCatching {
            val api: IApi = Api.get()
            val response= api.getTGroupInfo(masterId).also {
                Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
            }
            response
        }.getOrElse {
            // The non-local return leaves invoke with the built error response, so the code checks
            // below never run for a thrown failure.
            return ApiException.build(it).toResponse()
        }
        try {
            // A non-numeric code makes toInt() throw; the catch below swallows it, so no message
            // is shown and res is still returned.
            if (res.code.isEmpty() || res.code.toInt()==401){
                // This cancels the scope passed in by the caller, not a local one.
                scope.cancel()
            }else if (res.code == "4007" || res.code == "1214" || res.code == "1215" || res.code == "1226") {
                // 這些錯誤碼不提示
            }else if (!res.ok()){
                withContext(Dispatchers.Main){
                    // When context is null, the application instance is used so that the message
                    // can still be shown.
                    ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
                }

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return res
    }
}
