/*
 * Requests the child questions of one parent id and publishes them to the view model's
 * questionsList. Parameters are built on the caller's context, the API call runs on the IO
 * dispatcher, and a result without OK data is posted as null.
 */
package com.mirevel.baiguotong.modules.im.viewmodel

import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.UserUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SupportChatViewModelGetQuestionByParentIdClosure(
    private val parentId: Int,
    private val viewModel: SupportChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, Any>()
        params["parentId"] = parentId
        // The !! throws if both imSpeechLang and AppUtil.languageType are null.
        params["textCode"] = (UserUtils.getCurrent().imSpeechLang ?: AppUtil.languageType)!!
        val result = withContext(
            Dispatchers.IO,
            SupportChatViewModelGetQuestionByParentIdApiCallClosure(null, params)
        )
        if (result.okData()) {
            viewModel.questionsList.postValue(result.data)
        } else {
            viewModel.questionsList.postValue(null)
        }
    }
}
