/*
 * Returns the activity's own ViewModelStore on each call, so ViewModels obtained through it share
 * the activity's scope.
 */
package com.mirevel.baiguotong.modules.ar.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class WifiFileReceiverActivityViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
