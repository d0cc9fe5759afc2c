/*
 * Binds a left and right device by serial number and turns the response into state. TwsBindCall
 * runs on the IO dispatcher, then the outcome is saved in MMKV under TWS_HARD, with the two
 * serials on success, and a status number is posted to viewModel.twsBindData.
 */
package com.mirevel.baiguotong.twslibrary.vm

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TwsViewModelGetTwsBindClosure(
        private val leftSn: String,
        private val rightSn: String,
        private val viewModel: TwsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params =
                hashMapOf(
                        "deviceId" to leftSn,
                        "secondDeviceId" to rightSn
                )
        Log.d("绑定成功--->", "leftSn==" + leftSn + ";;rightSn=" + rightSn)
        val result = withContext(Dispatchers.IO) {
            // No context is passed, so an error toast uses the application instance; this is the
            // withContext block's own scope, which TwsBindCall cancels on an empty or 401 code.
            TwsBindCall(null, params).call(this)
        }
        Log.d("是否绑定了--->", "data==" + GsonTools().toJson(result))
        // Status posted: 0 on success, 1 for code 1226, and 2 for 3127 or any other failure; 1226
        // is one of the codes TwsBindCall shows no toast for.
        if (result.ok()) {
            MMKVPreferencesUtils.putBoolean(MMKVConstant.TWS_HARD, true)
            Log.d("绑定成功--->", "星空物联绑定成功")
            MMKVPreferencesUtils.putString("leftSn", leftSn)
            MMKVPreferencesUtils.putString("rightSn", rightSn)
            viewModel.twsBindData.postValue(0)
        } else {
            if (result.code == "1226") {
                MMKVPreferencesUtils.putBoolean(MMKVConstant.TWS_HARD, false)
                viewModel.twsBindData.postValue(1)
            } else if (result.code == "3127") {
                viewModel.twsBindData.postValue(2)
                MMKVPreferencesUtils.putBoolean(MMKVConstant.TWS_HARD, false)
            } else { // 其他报错
                MMKVPreferencesUtils.putBoolean(MMKVConstant.TWS_HARD, false)
                viewModel.twsBindData.postValue(2)
            }
        }
    }
}
