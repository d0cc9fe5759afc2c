/*
 * Maps each file-transfer state from the flow onto the activity's UI. Idle and connecting set the
 * status text, transiting shows a loading indicator, and success or failure shows a message or a
 * toast. Timeout, success and failure each hide the loader and dismiss the Wi-Fi QR dialog, and
 * idle dismisses the dialog too.
 */
package com.mirevel.baiguotong.modules.ar.activity

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.ar.util.FileTransState
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

class WifiFileReceiverActivityInitEventViewStateClosure(
    private val activity: WifiFileReceiverActivity,
) : FlowCollector<FileTransState> {
    override suspend fun emit(value: FileTransState) {
        when (value) {
            FileTransState.Idle -> {
                activity.binding.tvState.setText(R.string.未启动)
                activity.wifiQrDialog?.dismiss()
            }

            FileTransState.Connecting -> {
                activity.binding.tvState.setText(R.string.已启动)
            }

            FileTransState.Timeout -> {
                activity.hideLoad()
                activity.wifiQrDialog?.dismiss()
            }

            is FileTransState.Transiting -> {
                // Clears any earlier message before the loading indicator takes its place.
                activity.dismissMsg()
                activity.showLoading(activity.getString(R.string.文件传输中))
            }

            is FileTransState.Success -> {
                activity.showMsg(
                    activity.getString(R.string.转入成功),
                )
                activity.hideLoad()
                activity.wifiQrDialog?.dismiss()
            }

            is FileTransState.Failed -> {
                ToastUtil.showToast(activity.getString(R.string.断开连接))
                activity.hideLoad()
                activity.wifiQrDialog?.dismiss()
            }

            else -> {
                // Any other state only hides the loader.
                activity.hideLoad()
            }
        }
    }
}
