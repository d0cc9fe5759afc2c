package com.mirevel.baiguotong.modules.capture.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CaptureTranslateActivityCaptureTranslateViewModelFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Same default factory fallback as the first factory closure.
        return activity.defaultViewModelProviderFactory
    }
}
