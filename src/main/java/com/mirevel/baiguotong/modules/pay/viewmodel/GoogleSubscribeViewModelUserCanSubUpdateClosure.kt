package com.mirevel.baiguotong.modules.pay.viewmodel

import com.android.billingclient.api.Purchase
import com.mirevel.baiguotong.api.apiCallSpecial
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail
import kotlinx.coroutines.CoroutineScope

/**
 * 检查是否可以订阅升级
 *
 * @param planItemDetail 计划项目详情，包含订阅包 ID 等信息
 * @param purchase 当前购买记录，包含订单 ID 等信息
 * @param viewModel 发起检查的 ViewModel
 * @param mAct 当前 Activity 实例
 */
internal class GoogleSubscribeViewModelUserCanSubUpdateClosure(
    private val planItemDetail: PlanItemDetail,
    private val purchase: Purchase,
    private val viewModel: GoogleSubscribeViewModel,
    private val mAct: BaseActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // The viewModel scope supplies apiCallSpecial, api and sendUiState. Every outcome passes
        // false as the first sendUiState argument.
        with(viewModel) {
            // 准备请求参数
            val params = HashMap<String, Any>()
            params["userId"] = MQTTHelper.uid  // 当前用户 ID
            params["suiteId"] = planItemDetail.suiteId  // 订阅包 ID
            // orderId is forced non-null, so a purchase without an order ID throws here before any
            // request is sent.
            params["orderId"] = purchase.orderId!!  // 订单 ID

            // 在 IO 线程中执行 API 调用
            val blockResponse = apiCallSpecial {
                val reqBody = params.toRequestBody()
                api.checkGoogleSuite(reqBody)
            }

            // A null response and a response that is not ok both go to the failure branch. Only an
            // ok response reaches the upgrade decision.
            if (blockResponse != null && blockResponse.ok()) {
                // 根据 API 响应结果更新 UI 状态
                if (blockResponse.data == true) {
                    // 可以订阅升级
                    sendUiState(false, GoogleSubscribeViewModelUserCanSubUpdateAllowedClosure)
                } else {
                    // 不能升级
                    sendUiState(false, GoogleSubscribeViewModelUserCanSubUpdateDeniedClosure(mAct))
                }
            } else {
                // 请求失败，错误处理
                sendUiState(false, GoogleSubscribeViewModelUserCanSubUpdateFailedClosure(mAct))
            }
        }
    }
}
