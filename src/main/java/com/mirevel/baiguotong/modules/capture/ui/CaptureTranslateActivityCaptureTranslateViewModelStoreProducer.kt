/*
 * Supplies the activity's own ViewModelStore, so ViewModels created through it share the
 * activity's lifetime across configuration changes.
 */
package com.mirevel.baiguotong.modules.capture.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CaptureTranslateActivityCaptureTranslateViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Scopes the ViewModel to the activity's store.
        return activity.viewModelStore
    }
}
