/*
 * Acts on a permission result. When permission is granted, it opens the local source picker for
 * one image, and the result comes back through the activity's activityResult launcher. When
 * permission is denied, it shows a short toast with the shared refusal message.
 */
package com.mirevel.baiguotong.modules.moment.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.modules.me.LoadLocalSourceActivity
import com.mirevel.baiguotong.modules.me.bean.SourceType
import com.mirevel.baiguotong.utils.ToastUtil

class UserInfoActivityInitPickImageClosure internal constructor(
    private val activity: UserInfoActivity,
) : PermissionListener {
    override fun permissionResult(isSuccess: Boolean) {
        if (isSuccess) {
            activity.activityResult.launch(
                LoadLocalSourceActivity.bindIntent(activity, SourceType.IMG, 1)
            )
        } else ToastUtil.showShort(
            activity,
            activity.getString(R.string.拒绝权限统一提示)
        )
    }
}
