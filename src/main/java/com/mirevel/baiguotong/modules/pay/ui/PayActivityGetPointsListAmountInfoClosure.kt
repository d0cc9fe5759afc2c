/*
 * Receives the amount list for the pay screen. A null result shows an empty layout. Otherwise the
 * amounts fill the point adapter, recharge is enabled, the first amount is preselected, and the
 * currency and product data refresh.
 */
package com.mirevel.baiguotong.modules.pay.ui

import android.util.Log

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.adapter.PointAdapter
import com.mirevel.baiguotong.modules.pay.bean.AmountInfo
import com.mirevel.baiguotong.modules.pay.util.PayType
import com.mirevel.baiguotong.utils.Config

/**
 * @description: 获取积分列表 2
 */
class PayActivityGetPointsListAmountInfoClosure(
    private val pointAdapter: PointAdapter,
    private val activity: PayActivity
) : (AmountInfo?) -> Unit {
    override fun invoke(points: AmountInfo?) {
        if (points == null) {
            pointAdapter.setEmptyView(R.layout.empty_discount)
        } else {
            // 设置 PointAdapter
            pointAdapter.setList(points.getAmountInfoResps.map { it.amount })
            // 底部充值按钮可以点击
            activity.binding?.btnRecharge?.isEnabled = true
            // Preselects the first listed amount, assigned before the currency and SKU refresh
            // calls below run.
            activity.amount = points.getAmountInfoResps[0].amount.toDouble()
            Log.d("google支付","amount=="+activity.amount.toString())
            activity.updateCurrency()
            // The SKU list refresh is skipped for mall payments and for non-Google builds.
            if (Config.GOOGLE&&activity.payType != PayType.PAY_MALL){
                activity.upDataSkuList()
            }
        }
    }
}
