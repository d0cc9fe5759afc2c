/*
 * Acts on each order-creation result. If an order already exists, it hides loading and shows a
 * long toast unless the order is external. Otherwise it starts the order through GooglePlanUtils.
 */
package com.mirevel.baiguotong.modules.pay.google

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.pay.viewmodel.GoogleSubscribeViewModel.PayResState
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理创建订单的返回结果
 */
internal object CreateOrderStateHandler : FlowCollector<PayResState?> {
    override suspend fun emit(value: PayResState?) {
        // Null results are ignored, so loading stays as it is and no order starts.
        value?.let {
            if (it.existOrder) {
                //如果已经存在订单
                GooglePlanUtils.hideLoad()
                if (!it.external){
                    // GooglePlanUtils.mAct is force-unwrapped, so it must be set before this
                    // branch runs.
                    ToastUtil.showLong(GooglePlanUtils.mAct!!,R.string.套餐已购买)
                }
            } else {
                GooglePlanUtils.startOrder(it)
            }
        }
    }

}
