/*
 * Returns the activity's default view model factory each time it is invoked, for lazy view model
 * creation.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class OfflineTextActivityViewModelFactoryProducer(private val thisViewModels: ComponentActivity) : Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
