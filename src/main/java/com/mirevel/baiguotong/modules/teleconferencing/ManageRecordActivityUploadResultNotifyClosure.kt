/*
 * Reports an upload result: toasts success or a failure code, posts events, resets the shared
 * upload list, then dismisses the popup and clears the selection if the activity is still alive.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.events.UploadRecordAdapterEvent
import com.mirevel.baiguotong.events.UploadRecordEvent
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * 上传成功或失败
 */
internal class ManageRecordActivityUploadResultNotifyClosure(
    private val result: ResponseResult<Any?>,
    private val activity: ManageRecordActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (result.ok()) {
            // Uses the application context so the toast still shows while the activity is closing.
            ToastUtil.showLong(
                BaiGuoTongApplication.getInstance(),
                activity.getString(R.string.上传成功),
            )
            val event = UploadRecordEvent()
            EventBus.getDefault().post(event)
        } else {
            ToastUtil.showLong(
                BaiGuoTongApplication.getInstance(),
                activity.getString(R.string.上传文件失败) + ":code=" + result.code,
            )
        }
        // Runs on both outcomes, so BaiGuoTongApplication.uploadAllList is empty after every
        // result.
        BaiGuoTongApplication.uploadAllList.clear()
        if (!result.ok()) {
            // Only a failed result posts UploadRecordAdapterEvent; a successful one posts
            // UploadRecordEvent instead.
            val event = UploadRecordAdapterEvent()
            EventBus.getDefault().post(event)
        }

        // Events and the list reset above happen even for a finishing activity; only the popup and
        // selection steps are skipped.
        if (activity.isFinishing) return
        activity.upDataLoadingPopup.smartDismiss()
        activity.clearSelectData()
    }
}
