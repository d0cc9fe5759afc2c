/*
 * Supplies CreationExtras for a ViewModel lookup, preferring the given producer and falling back
 * to the activity's defaults when it is null.
 */
package com.mirevel.baiguotong.modules.glass.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class AudioRecognitionActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
