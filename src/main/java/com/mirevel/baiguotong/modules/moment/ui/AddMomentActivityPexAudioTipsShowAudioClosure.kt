/*
 * A permission callback that opens the activity's audio UI through showAudio when permission is
 * granted, and shows a long toast with a fixed string resource when it is denied.
 */
package com.mirevel.baiguotong.modules.moment.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.utils.ToastUtil

class AddMomentActivityPexAudioTipsShowAudioClosure(private val activity: AddMomentActivity) : PermissionListener {
    override fun permissionResult(isSuccess: Boolean) {
        if (isSuccess) {
            activity.showAudio()
        } else {
            ToastUtil.showLong(activity, R.string.拒绝权限统一提示)
        }
    }
}
