/*
 * Supplies the activity's default view model factory on each call, as a no-argument function for
 * view model lookup.
 */
package com.mirevel.baiguotong.modules.file.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class FileTranslateCaptureTranslateViewModelFactoryProducer(private val activity:ComponentActivity):Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
