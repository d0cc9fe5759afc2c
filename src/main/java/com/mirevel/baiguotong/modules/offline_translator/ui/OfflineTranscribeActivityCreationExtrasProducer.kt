/*
 * Supplies the CreationExtras used when a view model is created for the given activity.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class OfflineTranscribeActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity:ComponentActivity
):Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer
        // Falls back to the activity's defaults when the producer is null or returns null.
        val creationExtras = factoryPromise?.invoke() ?: activity.defaultViewModelCreationExtras
        return creationExtras
    }
}
