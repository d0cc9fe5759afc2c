/*
 * Returns the activity's ViewModelStore on each call, so view models obtained through it share
 * that activity's store.
 */
package com.mirevel.baiguotong.modules.me.distributor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DistributorActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
