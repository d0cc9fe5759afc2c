/*
 * Handles the result of a storage permission request, continuing the action with clickState on
 * success or showing a long toast with the refusal message on denial.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.utils.ToastUtil

class OfflineOcrActivityInitListenerStoragePermissionClosure( private val activity: OfflineOcrActivity) :
        PermissionListener {
        override fun permissionResult(isSuccess: Boolean) {
            if (isSuccess) {
             // clickState is set before addPex is called because addPex is passed that same field.
             activity.clickState=MMKVConstant.constant_1
              activity.addPex(activity.clickState)
            } else {
                ToastUtil.showLong(activity, R.string.拒绝权限统一提示)
            }
        }
    }
