/*
 * Asks the server for a live's info by its id on the IO dispatcher. It posts true to the view
 * model's isExitLive only when the call succeeds with data whose status is 2. Any failure, missing
 * data or other status posts false.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TwsPhoneInterpretingViewModelIsExistLiveClosure(
    private val liveId: Long,
    private val model: TwsPhoneInterpretingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, Any>()
        map["liveId"] = liveId
        val result = withContext(Dispatchers.IO) { fetchLiveInfo(this, null,map) }
        val liveInfoBean = result.data
        if (result.okData() && liveInfoBean != null) {
            if (liveInfoBean.getStatus() ==2){
                model.isExitLive.postValue(true)
            }else{
                model.isExitLive.postValue(false)
            }
        }else{
            model.isExitLive.postValue(false)
        }
    }
}
