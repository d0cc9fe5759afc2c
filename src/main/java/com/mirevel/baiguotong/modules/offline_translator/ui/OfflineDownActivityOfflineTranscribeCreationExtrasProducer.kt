/*
 * Chooses the CreationExtras for creating a view model, where a caller's producer, when given,
 * overrides the activity's defaults.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class OfflineDownActivityOfflineTranscribeCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        // Both a null producer and a producer returning null lead to the activity's default
        // extras.
        if (factoryPromise != null) {
            return factoryPromise
        }
        return activity.defaultViewModelCreationExtras
    }
}
