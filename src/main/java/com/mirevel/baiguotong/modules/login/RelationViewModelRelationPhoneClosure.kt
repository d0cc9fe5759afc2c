/*
 * Links a phone number to the MQTTHelper uid as a suspend lambda. It sends phone, verify code and
 * dialogueCode on IO, posts true to isRelationSuccess on an okData result, and otherwise shows a
 * short error for the result code.
 */
package com.mirevel.baiguotong.modules.login

import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RelationViewModelRelationPhoneClosure(
    private val phone: String,
    private val code: String,
    private val dialogueCode: String,
    private val viewModel: RelationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val params = HashMap<String, String>()

        params["uid"] = MQTTHelper.uid
        params["phoneNumber"] = phone
        params["verifyCode"] = code
        params["expCard"] = dialogueCode

        val result = withContext(Dispatchers.IO) {
            requestRelationPhone(params, null)
        }
        Log.d("关联账号-->", "关联接口 data==${Gson().toJson(result)}" )
        // Failure never posts false, so isRelationSuccess only signals success.
        // requestRelationPhone may already have shown a message for the same failing code, apart
        // from the four codes it leaves silent.
        if (result.okData()) {
            viewModel.isRelationSuccess.postValue(true)
        } else {
            ErrorCodesUtil.getInstance()
                .showShotErrorCode(result.code, BaiGuoTongApplication.getInstance());
        }
    }
}
