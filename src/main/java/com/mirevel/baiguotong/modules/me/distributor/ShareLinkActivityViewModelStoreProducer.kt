/*
 * When invoked, returns the activity's own ViewModelStore, so view models created through it are
 * scoped to that activity.
 */
package com.mirevel.baiguotong.modules.me.distributor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ShareLinkActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
