/*
 * Handles a permission request result. On grant it passes MMKVConstant.constant_1 to the
 * activity's addPex; on denial it shows a native toast from the R.string.拒绝权限统一提示 resource.
 */
package com.mirevel.baiguotong.modules.ocr

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant

internal class OcrTranslateActivityInitListenerPermissionClosure(private val activity: OcrTranslateActivity): (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            activity.addPex(MMKVConstant.constant_1)
        } else {
            activity.getString(R.string.拒绝权限统一提示).toastNative(activity)
        }
    }
}
