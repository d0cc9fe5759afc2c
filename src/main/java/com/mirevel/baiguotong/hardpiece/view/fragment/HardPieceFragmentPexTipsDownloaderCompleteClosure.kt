/*
 * Handles the end of a firmware file download. On success it creates the device object and starts
 * connecting before the file path is checked. On failure it shows a toast and closes the connect
 * loading dialog.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import android.util.Log
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.hardpiece.utils.FileDownloader
import com.mirevel.baiguotong.utils.ToastUtil

class HardPieceFragmentPexTipsDownloaderCompleteClosure(private val fragment: HardPieceFragment, private val count: String, private val currentVersion: String) : FileDownloader.OnDownloadCompleteListener {
    override fun onDownloadComplete(success: Boolean) {
        if (success) {
            // 创建 HMDevice
            fragment.createHmDevice()
            //开始连接
            fragment.startConnect()
            //开启升级
            if (fragment.mFilePath.isNotEmpty() && fragment.mFilePath.endsWith(".bin")) {
                Log.d("开始升级--->", "yes")
                fragment.startOta(fragment.breakpoint)
                fragment.tipCount = count
                Log.d("更新内容显示", fragment.tipCount)
                fragment.tipCurrentVersion = currentVersion
            } else {
                ToastUtil.showLong(fragment.requireContext(), fragment.getString(R.string.pick_ota_file_path))
            }
        } else {
            ToastUtil.showLong(fragment.requireContext(), fragment.getString(R.string.下载失败))
            fragment.connectLoading.dismiss()
        }
    }
}
