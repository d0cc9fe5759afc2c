/*
 * Handles the outcome of a permission request for the clone-video screen and then acts on the
 * activity's state. A denied request only shows a short toast. When granted, type 0 checks the
 * network and loads the language list through activity.getListLan(). Any other type acts on
 * activity.currentClone: if it is not yet downloaded, it checks the network, shows the download
 * popup and starts the download through the view model. Otherwise it opens the downloaded file in
 * an external video player.
 */
package com.mirevel.baiguotong.modules.clone_video

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.ToastUtil
import java.io.File

class CloneVideoActivityAddPexClosure internal constructor(private val type: Int, private val activity: CloneVideoActivity) : PermissionListener {
    /**
     * 权限请求结果
     */
    override fun permissionResult(isSuccess: Boolean) {
        if (isSuccess) {
            // Type 0 needs the network because getListLan is the step taken once the network check
            // has passed.
            if (type == 0) {
                if (!Config.availableNetwork) {
                    ToastUtil.showLong(activity,R.string.网络异常)
                    return
                }
                activity.getListLan()
            } else {
                // A null currentClone fails this test and falls to the else branch, where the safe
                // call on downPath then does nothing.
                if (activity.currentClone != null && activity.currentClone?.downState==0) {
                    if (!Config.availableNetwork) {
                        ToastUtil.showLong(activity,R.string.网络异常)
                        return
                    }
                    // The popup is shown before the download starts, so progress has a place to
                    // appear.
                    activity.downPopup.show()
                    activity.viewMode.downCloneVideo(activity.currentClone!!,activity.currentDirFir)
                }else{
                    activity.currentClone?.downPath?.let {
                        val videoFile = File(it)
                        // The file is shared through a content URI from the named FileProvider
                        // authority, and the read-permission flag lets the viewer app open it.
                        val uriData: Uri =
                            FileProvider.getUriForFile(activity, "com.mirevel.baiguotong.provider", videoFile)
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setDataAndType(uriData, "video/*")
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } else {
            ToastUtil.showShort(activity,R.string.拒绝权限统一提示)
        }
    }
}
