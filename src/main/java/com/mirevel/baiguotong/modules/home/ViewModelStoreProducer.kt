/*
 * Function object returning the activity's viewModelStore, read afresh on every invoke call.
 */
package com.mirevel.baiguotong.modules.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 提供 Activity 的 ViewModelStore。
 */
class ViewModelStoreProducer(private val thisViewModels: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() =thisViewModels.viewModelStore
}
