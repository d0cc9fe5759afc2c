package com.mirevel.baiguotong.modules.capture.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CaptureTranslateActivityHotWordsViewModelFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Supplies the activity's default factory when no custom one is given.
        return activity.defaultViewModelProviderFactory
    }
}
