/*
 * A lambda that returns the activity's viewModelStore, looked up on each call rather than captured
 * at construction.
 */
package com.mirevel.baiguotong.modules.moment.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AddMomentActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
