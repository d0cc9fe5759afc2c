/*
 * Supplies the activity's view-model store, looking it up at each call.
 */
package com.mirevel.baiguotong.modules.pay.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PackageSelectionActivityViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke() =
        activity.viewModelStore
}
