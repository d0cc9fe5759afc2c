/*
 * Returns the activity's ViewModelStore, so view models obtained through it live in that
 * activity's store.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OfflineOcrResultActivityViewModelStoreProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
