/*
 * Provides the activity's default ViewModelProvider.Factory whenever it is invoked, for lazy
 * ViewModel creation.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class OfflineOcrActivityViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
