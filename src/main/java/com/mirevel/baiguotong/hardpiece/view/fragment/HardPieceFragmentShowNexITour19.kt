/*
 * Reacts to a connection flag on HardPieceFragment: a toast when connected, else a
 * DeviceHeadSetConnectXPopup kept in headPop for later checks.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.hardpiece.popups.DeviceHeadSetConnectXPopup

internal suspend fun HardPieceFragment.showNexITour19Task(isConnect: Boolean) {
    if (isConnect) {
        getString(R.string.设备已连接).toastNative(requireContext())
    } else {
        // Skips opening a second popup while the stored one is still showing.
        if (headPop?.isShow == true)
            return
        headPop = XPopup.Builder(requireContext())
            .asCustom(
                DeviceHeadSetConnectXPopup(
                    requireContext(),
                    1
                )
            ).show()
    }
}
