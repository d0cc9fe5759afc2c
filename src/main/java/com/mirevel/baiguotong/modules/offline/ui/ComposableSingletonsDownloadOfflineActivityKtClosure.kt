/*
 * A singleton composable function object whose invocation emits nothing, giving an empty content
 * slot.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDownloadOfflineActivityKtClosure : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Empty content slot.
    }
}
