/*
 * Returns the activity's ViewModelStore on each call, so view models kept there are scoped to that
 * activity.
 */
package com.mirevel.baiguotong.modules.vip

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class VipActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    public override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
