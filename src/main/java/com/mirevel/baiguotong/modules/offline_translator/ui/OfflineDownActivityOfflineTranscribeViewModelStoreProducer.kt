/*
 * Yields the activity's ViewModelStore on each call, so view models stored through it live in that
 * activity's scope.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OfflineDownActivityOfflineTranscribeViewModelStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
