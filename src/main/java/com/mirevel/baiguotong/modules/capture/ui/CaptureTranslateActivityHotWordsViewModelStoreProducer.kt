package com.mirevel.baiguotong.modules.capture.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CaptureTranslateActivityHotWordsViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Ties the ViewModel's lifetime to this activity's store.
        return activity.viewModelStore
    }
}
