package com.mirevel.baiguotong.modules.offline.ui

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.mirevel.baiguotong.modules.offline.viewmodel.DialogueViewModel

/**
 * Starts left-side translation only with microphone permission; otherwise it asks and does not
 * toggle, so a second tap is needed.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal fun DialogueActivityOfflineBottomViewToggleLeftClosure(audioPermissionState: PermissionState, vm: DialogueViewModel): (() -> Unit) {
    return {
        if (audioPermissionState.status.isGranted) {
            vm.toggleTranslateLeft()
        } else {
            audioPermissionState.launchPermissionRequest()
        }
    }
}
