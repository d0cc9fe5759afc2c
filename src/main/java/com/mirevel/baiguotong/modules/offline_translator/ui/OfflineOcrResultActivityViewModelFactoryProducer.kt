/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is invoked, serving as a
 * lazy factory source.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class OfflineOcrResultActivityViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
