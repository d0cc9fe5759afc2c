/*
 * Returns the activity's own ViewModelStore on each call, so view models obtained through it are
 * scoped to that activity.
 */
package com.mirevel.baiguotong.modules.ocr

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OcrResultActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
