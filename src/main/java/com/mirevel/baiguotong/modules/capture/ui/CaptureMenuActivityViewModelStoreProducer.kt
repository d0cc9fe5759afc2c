/*
 * Supplies the activity's ViewModelStore so that view models looked up through it are scoped to
 * that activity.
 */
package com.mirevel.baiguotong.modules.capture.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CaptureMenuActivityViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
