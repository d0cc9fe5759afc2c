/*
 * Acts as the (Boolean) -> Unit handler for the camera permission result: a grant calls
 * addCameraPex on the recognition activity, and a denial shows a long toast.
 */
package com.mirevel.baiguotong.modules.capture.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil

/**
 * 处理相机入口的动态权限回调。
 * 关键参数: activity 为当前识别页。
 * 返回值: 无。
 */
class CameraPermissionCallback(private val activity: CaptureTranslateActivity) : (Boolean) -> Unit {

    /**
     * 权限授予后调用 addCameraPex，否则提示权限被拒绝。
     */
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            activity.addCameraPex()
        } else {
            ToastUtil.showLong(activity, R.string.拒绝权限统一提示)
        }
    }
}
