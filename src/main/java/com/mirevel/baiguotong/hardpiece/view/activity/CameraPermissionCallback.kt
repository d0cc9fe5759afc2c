/*
 * Handles the camera permission result: when it is granted it calls the activity's addCameraPex,
 * and when it is refused it shows the shared refusal message as a toast.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative

/**
 * 权限回调，isOk true:已授权，false:拒绝
 */
class CameraPermissionCallback(private val activity: TwsPhoneInterpretingActivity) : Function1<Boolean, Unit> {
    override fun invoke(isOk: Boolean) {
        if (isOk) {
            activity.addCameraPex()
        } else {
            activity.getString(R.string.拒绝权限统一提示).toastNative(activity)
        }
    }
}
