/*
 * Handles whether the user may change their subscription. It hides loading first. On success it
 * starts the subscription update through GooglePayManger. On failure it logs an error and toasts
 * the returned message.
 */
package com.mirevel.baiguotong.modules.pay.google

import android.util.Log
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.SubUserState
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户能否更改订阅的结果处理器
 */
internal class GooglePlanUtilsInitUiStateSubscriptionUpdateClosure(
    private val baseActivity: BaseActivity
) : FlowCollector<SubUserState?> {
    override suspend fun emit(value: SubUserState?) {
        GooglePlanUtils.hideLoad()
        // Returning on null comes after hideLoad, so loading is cleared even when there is no
        // result.
        value ?: return
        if (value.success) {
            GooglePayManger.subscriptionUpdate()
        } else {
            Log.e(GooglePlanUtils.TAG, "当前用户不可更改订阅")
            ToastUtil.showLong(baseActivity, value.msg)
        }
    }

}
