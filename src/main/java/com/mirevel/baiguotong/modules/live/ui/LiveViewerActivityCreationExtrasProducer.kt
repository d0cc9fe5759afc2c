/*
 * Lazily supplies CreationExtras for the viewer activity's view models, preferring the result of a
 * passed-in producer.
 */
package com.mirevel.baiguotong.modules.live.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LiveViewerActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity's defaults apply only when extrasProducer is null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
