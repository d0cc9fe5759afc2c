package com.mirevel.baiguotong.modules.text

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the activity's default view model factory on every call, so view models are built the
 * same way the activity itself builds them.
 */
class TextTranslateActivityViewModelFactoryProducer(private val thisViewModels: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
