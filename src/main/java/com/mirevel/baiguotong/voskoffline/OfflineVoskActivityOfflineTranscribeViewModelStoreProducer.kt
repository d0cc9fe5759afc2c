/*
 * Gives back the held activity's ViewModelStore each time it is invoked, so view models stay
 * scoped to it.
 */
package com.mirevel.baiguotong.voskoffline

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OfflineVoskActivityOfflineTranscribeViewModelStoreProducer(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
