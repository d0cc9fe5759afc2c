package com.mirevel.baiguotong.modules.capture.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CaptureTranslateActivityHotWordsCreationExtrasProducer(private val extrasProducer: Function0<CreationExtras>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Uses the caller's extras producer if given, otherwise the activity's default creation
        // extras.
        return (((extrasProducer ?: {
            activity.defaultViewModelCreationExtras
        })))();
    }
}
