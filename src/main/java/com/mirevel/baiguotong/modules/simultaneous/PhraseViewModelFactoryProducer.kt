/*
 * Supplies the ViewModelProvider.Factory for the phrase ViewModel by returning the activity's
 * default factory on each call.
 */
package com.mirevel.baiguotong.modules.simultaneous

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PhraseViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
