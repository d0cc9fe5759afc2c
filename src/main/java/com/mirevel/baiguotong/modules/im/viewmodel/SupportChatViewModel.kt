/*
 * Runs the support chat's network calls on the IO dispatcher and hands their results to the UI
 * through LiveData. The question-list and OpenAI requests are carried out by closure objects that
 * receive this view model. The interpreter-order check is done inline: it asks the server for the
 * order tied to a message and, when the status is anything other than 1, writes that status into
 * the stored message, saves the message locally and posts it with its list position. Because the
 * order-check LiveData can be swapped through its setter, observers must watch the instance that
 * is current when the result is posted.
 */
package com.mirevel.baiguotong.modules.im.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.im.db.SupportData
import com.mirevel.baiguotong.modules.im.db.SupportMsgDBHelper
import com.mirevel.baiguotong.modules.im.ui.model.RobotQuestionBean
import com.mirevel.baiguotong.modules.interpreter_reservation.InterpreterOrderBean
import com.mirevel.baiguotong.modules.summary.bean.OpenAIResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SupportChatViewModel : BaseViewModel() {

    internal val questionsList: MutableLiveData<List<RobotQuestionBean>> = MutableLiveData()
    internal val openAIRespResult = MutableLiveData<OpenAIResp?>()
    /**
     * Held in a var so the setter can replace it; the result is posted to whichever instance the
     * getter returns at that moment.
     */
    private var checkInterpreterOrderResult: MutableLiveData<Pair<Int, SupportData>> =
        MutableLiveData()

    /**
     * The request and its handling live in the closure, which gets this view model; nothing is
     * returned here.
     */
    fun getQuestionByParentId(parentId: Int) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = SupportChatViewModelGetQuestionByParentIdClosure(parentId, this)
        )
    }

    fun openAI(content: String) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = SupportChatViewModelOpenAIClosure(content, this)
        )
    }

    /**
     * The position is not sent to the server; it is passed back unchanged with the data so the
     * observer knows which row to refresh.
     */
    fun checkInterpreterOrderResult(position: Int, msgId: String, data: SupportData) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception, including bad JSON in the message content or a failed database
            // insert, is printed and dropped, and nothing is posted.
            runCatching {
                val params = HashMap<String, Any>()
                params["msgId"] = msgId
                val result: ResponseResult<InterpreterOrderBean> = withContext(Dispatchers.IO) {
                    val response: ResponseResult<InterpreterOrderBean> = try {
                        Api.get().getReservation(params.toRequestBody())
                    } catch (e: Throwable) {
                        Log.d("ApiCaller", e.message.toString())
                        // Network errors become a failed response instead of escaping, so the
                        // okData check below decides what happens.
                        return@withContext ApiException.build(e).toResponse()
                    }
                    // An empty code or 401 means the login is no longer valid
                    if (response.code.isEmpty() || response.code.toInt() == 401) {
                        Log.e("ApiCaller", "request auth invalid")
                        cancel()
                    }
                    response
                }
                if (result.okData()) {
                    // Status 1 means nothing is stored or posted; any other value, including null,
                    // goes on. For example, status 2 sets model.status to 2 and re-serializes the
                    // content.
                    if (result.data?.status != 1) {
                        val model = GsonTools().fromJson(
                            data.content,
                            InterpreterOrderBean::class.java
                        )
                        model.status = result.data?.status
                        data.content = GsonTools().toJson(model)
                        Log.d(
                            "当前界面",
                            "开始插入数据-->" + position + ";;" + data.id + ";;" + data.content
                        )
                        // The insert comes before the post, so the stored message already has the
                        // new status when observers react.
                        SupportMsgDBHelper.getInstance().insert(data)
                        // postValue is used because this runs on an IO thread.
                        getCheckInterpreterOrderResult().postValue(Pair(position, data))
                    }
                }
            }.exceptionOrNull()?.printStackTrace()
        }
    }

    fun getOpenAIRespResult(): MutableLiveData<OpenAIResp?> {
        return openAIRespResult
    }


    fun getQuestionsList(): MutableLiveData<List<RobotQuestionBean>> {
        return questionsList
    }

    fun getCheckInterpreterOrderResult(): MutableLiveData<Pair<Int, SupportData>> {
        return checkInterpreterOrderResult
    }

    fun setCheckInterpreterOrderResult(checkInterpreterOrderResult: MutableLiveData<Pair<Int, SupportData>>) {
        this.checkInterpreterOrderResult = checkInterpreterOrderResult
    }
}
