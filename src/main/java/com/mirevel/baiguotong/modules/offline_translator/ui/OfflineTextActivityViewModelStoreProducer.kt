/*
 * Returns the activity's view model store when invoked, so view models share the activity's
 * lifetime.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OfflineTextActivityViewModelStoreProducer(private val thisViewModels: ComponentActivity) : Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
