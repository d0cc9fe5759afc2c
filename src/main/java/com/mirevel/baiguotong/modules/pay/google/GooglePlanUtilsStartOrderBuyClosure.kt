/*
 * Handles the product-details query result: on success it hides the loader and launches a Google
 * Play purchase of the first product, whose purchase callback shows the loader and asks the view
 * model for a subscription update; on failure it toasts and hides the loader.
 */
package com.mirevel.baiguotong.modules.pay.google

import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil

internal object GooglePlanUtilsStartOrderBuyClosure : (Boolean, List<ProductDetails>?) -> Unit {
    override fun invoke(
        isSuccess: Boolean,
        productDetailsList: List<ProductDetails>?
    ) {
        if (isSuccess) {
            Log.d(GooglePlanUtils.TAG, "google 查询商品回调:queryProductDetails:$isSuccess")
            // Success is taken to mean a non-null, non-empty list; otherwise this throws.
            val productDetails: ProductDetails = productDetailsList!![0]
            GooglePlanUtils.hideLoad()

            // mAct and payOrderId must be set before this callback fires.
            GooglePayManger.buy(
                GooglePlanUtils.mAct!!,
                productDetails,
                GooglePlanUtils.payOrderId!!
            ) { purchase ->
                GooglePlanUtils.showLoading()
                // planItemDetail must also be non-null at purchase time.
                GooglePlanUtils.viewModel!!.userCanSubUpdate(
                    GooglePlanUtils.mAct!!,
                    purchase,
                    GooglePlanUtils.planItemDetail!!
                )
            }
        } else {
            ToastUtil.showLong(GooglePlanUtils.mAct!!, R.string.获取google订阅失败)
            Log.e(GooglePlanUtils.TAG, "google 查询商品失败:queryProductDetails ")
            GooglePlanUtils.hideLoad()
        }
    }
}
