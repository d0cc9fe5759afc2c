/*
 * Handles the backend's check of a subscription order. It hides loading, then posts a
 * PayResultEvent on the default EventBus: code 0 on success, after clearing externalPur, and code
 * 1 on failure.
 */
package com.mirevel.baiguotong.modules.pay.google

import android.util.Log
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.SubRespState
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

/**
 * 后端订单订阅订单的数据处理器
 */
internal object SubRespStateHandler : FlowCollector<SubRespState?> {
    override suspend fun emit(value: SubRespState?) {
        GooglePlanUtils.hideLoad()
        // A null state only hides loading and posts no event.
        value?:return
        if (value.success) {
            //重置外部订单参数
            GooglePlanUtils.externalPur = null
            //后端验证成功，发送支付成功的事件
            EventBus.getDefault().post(PayResultEvent(0))
        } else {
            Log.e(GooglePlanUtils.TAG, "后端验证订单失败")
            // Failure posts code 1 but leaves externalPur as it was, unlike the success branch.
            EventBus.getDefault().post(PayResultEvent(1))
        }
    }

}
