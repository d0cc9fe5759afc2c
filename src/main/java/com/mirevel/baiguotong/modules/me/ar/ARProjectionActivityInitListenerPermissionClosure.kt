/*
 * Handles the result of a permission request: when it is granted, pairing starts through the
 * activity's clickPair; when it is refused, the shared permission-denied message is shown as a
 * native toast.
 */
package com.mirevel.baiguotong.modules.me.ar

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative

/**
 * AR 权限请求结果回调。
 */
internal class ARProjectionActivityInitListenerPermissionClosure(
    private val activity: ARProjectionActivity,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            activity.clickPair()
        } else {
            activity.getString(R.string.拒绝权限统一提示).toastNative(activity)
        }
    }
}
