/*
 * Returns a click handler for the right-side button that toggles right translation when microphone
 * permission is granted, and otherwise only launches the permission request.
 */
package com.mirevel.baiguotong.modules.offline.ui

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.mirevel.baiguotong.modules.offline.viewmodel.DialogueViewModel

/**
 * Mirrors the left handler for the right side: without permission it only requests it.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal fun DialogueActivityOfflineBottomViewToggleRightClosure(audioPermissionState: PermissionState, vm: DialogueViewModel): (() -> Unit) {
    return {
        // Status is read at tap time, so a grant made since the last tap takes effect at once.
        if (audioPermissionState.status.isGranted) {
            vm.toggleTranslateRight()
        } else {
            audioPermissionState.launchPermissionRequest()
        }
    }
}
