package com.mirevel.baiguotong.voskoffline

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras for the ViewModel; a null producer, or one returning null, falls back
 * to the activity defaults.
 */
class OfflineVoskActivityOfflineTranscribeCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {

    // Prefer the supplied extras, otherwise fall back to the activity defaults.
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
