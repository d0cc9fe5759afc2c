/*
 * Returns the activity's own view model store on each call, so any view models stored there are
 * scoped to that activity.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HistoryRecordGroupActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
