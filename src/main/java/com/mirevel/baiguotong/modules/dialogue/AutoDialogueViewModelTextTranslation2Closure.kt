/*
 * Sends the constructor's languages and text, plus the MQTT user id, to requestTextTranslation2 on
 * the IO dispatcher, and posts the result's data to translationData2 only when okData() holds.
 */
package com.mirevel.baiguotong.modules.dialogue

import androidx.lifecycle.MutableLiveData

import com.mirevel.baiguotong.modules.data.bean.TextTranslationData
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//文本翻译2
internal class AutoDialogueViewModelTextTranslation2Closure(
    private val fromLan: String,
    private val toLan: String,
    private val text: String,
    private val viewModel: AutoDialogueViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The user id is read each time the block runs, not when the object is built.
        val uid: String = MQTTHelper.uid
        val map = hashMapOf(
            "fromLan" to fromLan,
            "toLan" to toLan,
            "text" to text,
            "userId" to uid
        )
        val result = withContext(Dispatchers.IO) {
            requestTextTranslation2(map, null)
        }
        // On failure nothing is posted, and any error display is left to the request function,
        // which receives a null context.
        if (result.okData()) {
            (viewModel.translationData2 as MutableLiveData<TextTranslationData>).postValue(result.data)
        }
    }
}
