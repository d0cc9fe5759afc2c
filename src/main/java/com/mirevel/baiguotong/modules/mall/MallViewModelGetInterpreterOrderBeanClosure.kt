/*
 * Queries one message by its msgId and posts the decoded InterpreterOrderBean, paired with the
 * caller's action code, to MallViewModel.orderBean. A non-ok response posts its code to errCode
 * instead. Every thrown error is reported as errCode "401".
 */
package com.mirevel.baiguotong.modules.mall

import android.util.Log
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.modules.interpreter_reservation.InterpreterOrderBean
import com.mirevel.baiguotong.utils.SystemUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MallViewModelGetInterpreterOrderBeanClosure(
    private val msgId: String,
    private val model: MallViewModel,
    private val action: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only the API call is moved to Dispatchers.IO. The LiveData updates use postValue, which may
     * be called from a background thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val map = HashMap<String, Any>()
            // The current time in milliseconds fills the id field, so each request carries a fresh
            // value.
            map["id"] = System.currentTimeMillis()
            map["msgId"] = msgId
            Log.d("web交互数据", "---查询消息-->$msgId")
            // The cast checks only ResponseResult itself, so a data value of another type would
            // fail later, on access, inside the try.
            @Suppress("UNCHECKED_CAST")
            val responseResult =
                withContext(
                    Dispatchers.IO,
                    MallViewModelGetInterpreterOrderBeanApiCallNoTipsClosure(map)
                ) as ResponseResult<InterpreterOrderBean>
            if (responseResult.okData()) {
                Log.d("web交互数据", "---查询消息-->成功")
                // A start time in "T" form is reformatted before it is posted
                if (responseResult.data?.startTime?.contains("T") == true) {
                    responseResult.data?.startTime =
                        SystemUtil.formatDateLong2(responseResult.data?.startTime).toString()
                }
                Log.d("web交互数 据", "---查询消息-->失败>${GsonTools().toJson(responseResult.data)}")
                // The action is passed through unchanged so observers can tell which request this
                // result answers. The data may be null.
                model.orderBean.postValue(Pair(action, responseResult.data))
            } else {
                Log.d("web交互数据", "---查询消息-->失败>${responseResult.code}")
                model.errCode.postValue(responseResult.code)
            }
        } catch (it: Throwable) {
            it.printStackTrace()
            Log.d("web交互数据", "---查询消息-->it->${it.message}")
            model.errCode.postValue("401")
        }
    }
}
