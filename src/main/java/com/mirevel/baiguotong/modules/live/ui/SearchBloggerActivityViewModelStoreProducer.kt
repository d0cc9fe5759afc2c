/*
 * Returns the activity's own ViewModelStore, so view models obtained through it are scoped to that
 * activity.
 */
package com.mirevel.baiguotong.modules.live.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SearchBloggerActivityViewModelStoreProducer(private val thisViewModels: ComponentActivity)
    : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
