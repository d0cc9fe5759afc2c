/*
 * Returns the activity's own view-model store on each invocation, so view models created through
 * it belong to that activity.
 */
package com.mirevel.baiguotong.bind.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BindPhoneViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
