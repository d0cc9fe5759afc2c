/*
 * Supplies CreationExtras for a view model lookup, taking the given producer's result and falling
 * back to the activity's default extras.
 */
package com.mirevel.baiguotong.modules.capture.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CaptureMenuActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The activity defaults are used only when no producer was passed in.
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }

}
