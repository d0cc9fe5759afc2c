package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Shared empty slots, so each use reuses one instance.
 */
object ComposableSingletonsBaseOfflineActivityKt {
    // Empty row content slot.
    internal val lambda_1: @Composable RowScope.() -> Unit = {}

    // Empty content slot.
    internal val lambda_2: @Composable () -> Unit = {}
}
