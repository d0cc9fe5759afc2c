/*
 * Lazily yields the activity's default ViewModelProvider.Factory, read only when invoked, so the
 * lookup happens after the activity exists.
 */
package com.mirevel.baiguotong.modules.glass.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AudioRecognitionActivityViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
