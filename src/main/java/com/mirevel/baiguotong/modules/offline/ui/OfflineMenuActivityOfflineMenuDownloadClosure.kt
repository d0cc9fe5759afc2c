/*
 * A no-argument callback that always passes the fixed code 8 to the shared onClick handler.
 */
package com.mirevel.baiguotong.modules.offline.ui

import kotlin.jvm.internal.Lambda

internal class OfflineMenuActivityOfflineMenuDownloadClosure(private val onClick: (Int) -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onClick(8)
    }
}
