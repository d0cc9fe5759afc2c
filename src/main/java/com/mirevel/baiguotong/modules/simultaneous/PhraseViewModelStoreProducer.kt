/*
 * Supplies the activity's own ViewModelStore, so the phrase ViewModel is kept with the activity.
 */
package com.mirevel.baiguotong.modules.simultaneous

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PhraseViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
