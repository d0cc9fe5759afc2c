/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is called, for use as the
 * factory when a view model is created.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class OfflineTranscribeActivityViewModelFactoryProducer(
    private val activity:ComponentActivity
):Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
