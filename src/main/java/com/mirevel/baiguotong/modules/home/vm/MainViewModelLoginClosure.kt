/*
 * Logs a user in with the given params and publishes the returned User through the view model. The
 * request, its logging and error-code handling run inside withContext on the IO dispatcher,
 * mirroring the group-info call: thrown failures become an error response, an empty code or 401
 * cancels, four listed codes are silent, and other non-ok codes show a message on Main. Only after
 * that block returns is okData() checked and the user posted.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.IApi
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 用戶登入通信接口
 */
internal class MainViewModelLoginClosure(
    private val params: HashMap<String,String>,
    private val model: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val res: ResponseResult<User> = withContext(Dispatchers.IO) {
            val response = kotlin.runCatching {
                val api: IApi = Api.get()

                api.login(params.toStringRequestBody()).also {
                    Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
                }
            }.getOrElse {
                // The labelled return makes the built error response the result of the withContext
                // block, skipping the code checks.
                return@withContext ApiException.build(it).toResponse()
            }
            try {

                if (response.code.isEmpty() || response.code.toInt()==401){
                    // This cancel() uses the withContext block's own scope as receiver, not the
                    // scope parameter of invoke.
                    cancel()
                }else if (response.code == "4007" || response.code == "1214" || response.code == "1215" || response.code == "1226") {
                    // 這些錯誤碼不提示
                }else if (!response.ok()){
                    withContext(Dispatchers.Main){
                        ErrorCodesUtil.getInstance().showErrorMsgCode(response.code, response.msg, BaiGuoTongApplication.getInstance())
                    }


                }
            }catch (e:Exception){
                e.printStackTrace()
            }

            // The response is the block's result even for silent or displayed error codes; success
            // is judged only afterwards.
            response
        }
        if (res.okData()){
            res.data?.let {
                // postValue is used because it is safe to call from any thread, while setValue
                // must run on the main thread.
                model._user.postValue(it)

            }


        }

    }
}
