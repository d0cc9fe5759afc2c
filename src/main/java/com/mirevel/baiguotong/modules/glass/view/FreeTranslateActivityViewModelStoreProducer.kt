/*
 * Returns the activity's own view-model store, so view models created through it live there.
 */
package com.mirevel.baiguotong.modules.glass.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class FreeTranslateActivityViewModelStoreProducer(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
