/*
 * Supplies the activity's ViewModelStore, so view models obtained through it are kept in that
 * activity's store.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OfflineTranscribeActivityViewModelStoreProducer(
    private val activity:ComponentActivity
):Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
