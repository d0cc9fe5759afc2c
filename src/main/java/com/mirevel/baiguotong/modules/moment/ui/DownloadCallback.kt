/*
 * Handles the outcome of an image download started by the moment image viewer. Either way it first
 * hides the waiting popup and re-enables the download button that the activity disabled before the
 * request. On success the response string is used as a local file path: that file is copied into
 * the media store under a random .png name, then the local copy is deleted.
 */
package com.mirevel.baiguotong.modules.moment.ui

import android.util.Log
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityMomentImagesBinding
import com.mirevel.baiguotong.modules.im.ui.MediaStoreUtils
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.utils.ToastUtil
import java.io.File
import java.io.FileInputStream
import java.util.UUID
import okhttp3.Request

class DownloadCallback(private val activity: MomentImageShowActivity,
                       private val binding: ActivityMomentImagesBinding): OkHttpClientManager.ResultCallback<String>() {
    override fun onError(request: Request, e: Exception) {
        activity.dismissPPW()
        binding.tvDown.isEnabled = true
        Log.d("下载-->", "e==" + e.message + ";;request==")
        ToastUtil.showShort(activity, R.string.失败)
    }

    override fun onResponse(response: String) {
        activity.dismissPPW()
        binding.tvDown.isEnabled = true
        Log.d("下载-->", "response==$response")
        try {
            // An empty path counts as failure, and any exception while opening or saving the file
            // shows the same failure toast.
            if (response.isNotEmpty()) {
                MediaStoreUtils.saveImageToMediaStore(activity, FileInputStream(response), "${UUID.randomUUID()}.png")
                ToastUtil.showShort(activity, R.string.下载完成)
                val file = File(response)
                if (file.exists() && file.isFile) {
                    file.delete()
                }
            }else{
                ToastUtil.showShort(activity, R.string.失败)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showShort(activity, R.string.失败)
        }
    }
}
