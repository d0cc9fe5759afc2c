/*
 * Returns the activity's own ViewModelStore, so view models obtained through it are kept there.
 */
package com.mirevel.baiguotong.modules.live.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LiveViewerActivityViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
