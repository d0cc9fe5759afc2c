/*
 * Submits the user's start-up question answers, along with the MQTT uid, and sets the view model's
 * addUserData to true or false depending on the outcome. The request runs on the IO dispatcher,
 * with a separate closure passed as the withContext block.
 */
package com.mirevel.baiguotong.user.viewmodel

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.user.bean.QuestionsBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserViewModelGetStartQuestionClosure(
    private val questions: List<QuestionsBean>,
    private val model: UserViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, Any>()
        map["uid"] = MQTTHelper.uid
        map["questions"] = questions
        val result: ResponseResult<*> =
            withContext(Dispatchers.IO, UserViewModelGetStartQuestionApiCallClosure(null, map))
        // Any result that is not ok makes addUserData false.
        if (result.ok()) {
            model.addUserData.postValue(true)
        } else {
            model.addUserData.postValue(false)
        }
    }
}
