/*
 * Runs the bound-phone check for userName as a suspend lambda. It posts the returned data, or null
 * when the result is not okData, to isBindPhoneData.
 */
package com.mirevel.baiguotong.modules.login

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RelationViewModelIsBindPhoneClosure(
    private val userName: String?,
    private val viewModel: RelationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val params = HashMap<String, String>()

        params["type"] = "Phone"
        params["userName"] = userName!!

        // The scope that requestIsBindPhone cancels on an empty or 401 code is this withContext
        // scope. In that case withContext throws CancellationException and nothing is posted.
        val result = withContext(Dispatchers.IO) {
            requestIsBindPhone(params, null)
        }
        Log.d("运行时长------>","bbbbbb" )
        viewModel.isBindPhoneData.postValue(if (result.okData()) {
            Log.d("运行时长------>","cccccc" )
            result.data
        } else {
            Log.d("运行时长------>","ddddd" )
            null
        })
    }
}
