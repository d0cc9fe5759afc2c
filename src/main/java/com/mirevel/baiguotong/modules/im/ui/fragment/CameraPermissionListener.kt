/*
 * Acts on a permission result: success opens ScanActivity through the fragment's scanResult
 * launcher, failure shows a long R.string.拒绝权限统一提示 toast.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment

import android.content.Intent
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.modules.im.ui.activity.ScanActivity
import com.mirevel.baiguotong.utils.ToastUtil

class CameraPermissionListener(private val fragment: HomeChatFragment) : PermissionListener {
    override fun permissionResult(isSuccess: Boolean) {
        if (isSuccess) {
            fragment.scanResult.launch(Intent(fragment.requireContext(), ScanActivity::class.java))
        } else {
            // requireContext throws if the fragment is no longer attached when the result arrives.
            ToastUtil.showLong(fragment.requireContext(), R.string.拒绝权限统一提示)
        }
    }
}
