package com.mirevel.baiguotong.modules.text

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns the activity's own view model store on every call, so view models stay scoped to that
 * activity.
 */
class CollectActivityViewModelStoreProducer(private val thisViewModels: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
