/*
 * Returns the activity's ViewModelStore on each call, so view models resolved through it are
 * scoped to that activity.
 */
package com.mirevel.baiguotong.modules.moment.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PostDetailActivityViewModelStoreProducer(
    private val thisViewModels: ComponentActivity
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
