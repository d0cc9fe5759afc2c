/*
 * Returns the activity's own ViewModelStore, so the view models it creates follow the activity's
 * lifecycle.
 */
package com.mirevel.baiguotong.modules.clone_video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CloneVideoActivityViewModelStoreProducer(private val thisViewModels: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
