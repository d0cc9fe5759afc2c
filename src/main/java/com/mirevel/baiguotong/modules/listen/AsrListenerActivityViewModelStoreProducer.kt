/*
 * Returns the activity's ViewModelStore when invoked, so view models are scoped to that activity.
 */
package com.mirevel.baiguotong.modules.listen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AsrListenerActivityViewModelStoreProducer(private val activity: ComponentActivity):()-> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
