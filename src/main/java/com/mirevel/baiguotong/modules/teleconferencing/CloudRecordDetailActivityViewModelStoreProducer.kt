/*
 * Returns the activity's own ViewModelStore, so view models requested through it are kept there.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CloudRecordDetailActivityViewModelStoreProducer(private val activity: ComponentActivity): Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
