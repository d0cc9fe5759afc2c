package com.mirevel.baiguotong.modules.capture.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CaptureTranslateActivityCaptureTranslateCreationExtrasProducer(private val extrasProducer: Function0<CreationExtras>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's default creation extras.
        return (((extrasProducer ?: {
            activity.defaultViewModelCreationExtras
        })))();
    }
}
