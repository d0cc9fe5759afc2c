/*
 * Handles the result of a CameraX still capture. On success it stores the photo file's absolute
 * path on the activity and sets its type to 2. It then hides the capture, cancel, flip and live
 * preview views, shows the send and return buttons, and passes the file to the activity to
 * display. On failure it only logs.
 */
package com.mirevel.baiguotong.modules.im.ui.activity

import android.util.Log
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File

class NewCameraViewActivityTakePhotoClosure(
    private val photoFile: File,
    private val activity: NewCameraViewActivity
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        Log.d("CameraX", "拍照 === Photo capture succeeded: ${photoFile.absolutePath}")
        activity.imgFilePath = photoFile.absolutePath
        activity.type = 2

        // 更新UI状态 - 切换到照片预览模式
        activity.binding.apply {
            captureButton.visibility = View.GONE
            ivCancel.visibility = View.GONE
            tvCapture.visibility = View.GONE
            ivSend.visibility = View.VISIBLE
            ivReturn.visibility = View.VISIBLE
            previewView.visibility = View.GONE
            flipCamera.visibility = View.GONE
        }

        // 显示拍摄的照片
        activity.showPhoto(photoFile)
    }

    override fun onError(exception: ImageCaptureException) {
        // Nothing in the UI is changed here, so the capture controls stay visible.
        Log.e("CameraX", "拍照 === Photo capture failed: ${exception.message}", exception)
    }
}
