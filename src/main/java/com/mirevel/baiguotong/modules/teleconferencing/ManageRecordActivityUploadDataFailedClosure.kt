/*
 * Failure handler run as a suspending block.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 上传失败
 */
internal class ManageRecordActivityUploadDataFailedClosure(
    private val activity: ManageRecordActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns early for a finishing activity, so the popup and selection are left untouched.
        if (activity.isFinishing) return
        activity.upDataLoadingPopup.smartDismiss()
        ToastUtil.showLong(
            activity,
            R.string.上传失败,
        )
        // Clears the selection only after the popup is dismissed and the toast is shown.
        activity.clearSelectData()
    }
}
