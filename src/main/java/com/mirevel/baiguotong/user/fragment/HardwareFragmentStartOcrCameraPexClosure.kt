/*
 * Handles the permission result for starting offline OCR from HardwareFragment, showing a long
 * toast on denial or opening OfflineOcrActivity on success.
 */
package com.mirevel.baiguotong.user.fragment

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineOcrActivity
import com.mirevel.baiguotong.utils.ToastUtil

class HardwareFragmentStartOcrCameraPexClosure internal constructor(private val fragment: HardwareFragment) : PermissionListener {
    override fun permissionResult(isSuccess: Boolean) {
        if (!isSuccess) {
            // requireContext throws IllegalStateException if the fragment is no longer attached.
            ToastUtil.showLong(fragment.requireContext(), R.string.拒绝权限统一提示)
        } else {
            // A null context here just skips the launch.
            fragment.context?.let { OfflineOcrActivity.startPage(it) }
        }
    }
}
