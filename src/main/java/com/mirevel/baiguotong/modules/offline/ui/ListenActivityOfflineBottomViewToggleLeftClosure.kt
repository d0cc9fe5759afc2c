/*
 * Handles a tap on the left toggle. If the audio permission is granted, it asks the view model to
 * toggle left translation. Otherwise, it launches the permission request.
 */
package com.mirevel.baiguotong.modules.offline.ui

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.mirevel.baiguotong.modules.offline.viewmodel.ListenViewModel

@OptIn(ExperimentalPermissionsApi::class)
internal class ListenActivityOfflineBottomViewToggleLeftClosure(
    private val audioPermissionState: PermissionState,
    private val vm: ListenViewModel
) : () -> Unit {
    override fun invoke() {
        if (audioPermissionState.status.isGranted) {
            vm.toggleTranslateLeft()
        } else {
            // The toggle does not run again after the user answers, so another tap is needed once
            // the permission is granted.
            audioPermissionState.launchPermissionRequest()
        }
    }

}
