/*
 * Returns the activity's viewModelStore on each call, so ViewModels created through it are kept in
 * the activity's own store.
 */
package com.mirevel.baiguotong.modules.me.ar

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** 提供 ComponentActivity 的 ViewModelStore，用于 ViewModelProvider */
class ARProjectionActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
