/*
 * Holds the LiveData for a user screen and launches its network calls in viewModelScope.
 * getQuestion sends the current language code to the API on the IO dispatcher, filters the
 * response by error code, and publishes either the list or null to question. getStartQuestion and
 * updatePhone do no work themselves: each passes its arguments and this view model to a closure
 * object that is launched as the coroutine block.
 */
package com.mirevel.baiguotong.user.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.user.bean.QuestionBean
import com.mirevel.baiguotong.user.bean.QuestionsBean
import com.mirevel.baiguotong.utils.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserViewModel : BaseViewModel() {

    var addUserData = MutableLiveData<Boolean>()

    /**
     * Observers get the question list on success; null stands for both a failed call and an empty
     * list.
     */
    var question: MutableLiveData<List<QuestionBean>> =
        MutableLiveData<List<QuestionBean>>()


    fun getQuestion() {

        viewModelScope.launch {
            val input: MutableMap<String, String> = HashMap()
            // The request body carries only one entry: the language code, under the key textCode.
            input["textCode"] = AppUtil.languageType
            Log.d(TAG,"textCode------>"+AppUtil.languageType)
            val result: ResponseResult<List<QuestionBean>> = withContext(Dispatchers.IO) {
                val response = try {
                    val raw = input.toRequestBody()
                    Api.get()
                        .questionResearchList(raw).also {
                            Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
                        }
                } catch (e: Throwable) {
                    // Any Throwable from building the body or from the call is turned into a
                    // ResponseResult, so the checks below always have a response to inspect.
                    return@withContext ApiException.build(e).toResponse()
                }
                // 特殊处理错误
                try {
                    // An empty code or 401 cancels this coroutine and returns the response without
                    // showing a message. A non-numeric code such as "abc" makes toInt throw; the
                    // catch below swallows that, so the response is still returned and no message
                    // is shown.
                    if (response.code.isEmpty() || response.code.toInt() == 401) {
                        cancel()
                        return@withContext response
                    }
                    val code = response.code
                    // no error message is shown for these codes
                    if (code == "4007" || code == "1214" || code == "1215" || code == "1226") {
                    } else if (!response.ok()) {
                        // The error message is shown on the main thread, because this code runs
                        // inside the IO block. The application instance is passed as the context.
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                response.code,
                                response.msg,
                                BaiGuoTongApplication.getInstance()
                            )

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                response
            }
            // The list is posted only if okData holds and data has at least one item. For example,
            // an ok response with an empty list posts null, just as a failed one does.
            if (result.okData() && !result.data.isNullOrEmpty()) {
                question.postValue(result.data)
            } else {
                question.postValue(null)

            }
        }
    }


    /**
     * This only launches the coroutine, giving the closure the list and this view model.
     */
    fun getStartQuestion(questions: List<QuestionsBean>) {
        viewModelScope.launch(
            block = UserViewModelGetStartQuestionClosure(
                questions,
                this@UserViewModel
            )
        )
    }


    var updatePhoneData = MutableLiveData<Boolean>()


    /**
     * As with getStartQuestion, the closure receives the phone number, the code and this view
     * model.
     */
    fun updatePhone(phoneNo: String, verifyCode: String) {
        viewModelScope.launch(
            block = UserViewModelUpdatePhoneClosure(
                phoneNo, verifyCode,
                this@UserViewModel
            )
        )
    }
}
