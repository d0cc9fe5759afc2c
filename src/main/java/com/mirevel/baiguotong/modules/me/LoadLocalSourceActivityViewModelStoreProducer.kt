/*
 * Zero-argument function object returning the activity's ViewModelStore, so view models obtained
 * through it live in that activity's store.
 */
package com.mirevel.baiguotong.modules.me

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class LoadLocalSourceActivityViewModelStoreProducer(private val thisViewModels: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
