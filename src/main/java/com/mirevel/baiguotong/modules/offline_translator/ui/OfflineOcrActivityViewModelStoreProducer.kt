/*
 * Provides the activity's ViewModelStore whenever it is invoked, so ViewModels are kept in that
 * activity's store.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OfflineOcrActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
