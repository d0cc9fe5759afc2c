/*
 * Returns the activity's ViewModelStore on each call, tying fetched ViewModels to the activity's
 * lifetime.
 */
package com.mirevel.baiguotong.modules.glass.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AudioRecognitionActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
