/*
 * Lazily supplies view-model creation extras for an activity.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class OfflineOcrResultActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer is given or when the
        // producer returns null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
