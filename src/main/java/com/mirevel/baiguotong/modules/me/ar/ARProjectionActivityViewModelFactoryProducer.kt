/*
 * Returns the activity's defaultViewModelProviderFactory, read on each call, for use as a factory
 * producer when creating ViewModels.
 */
package com.mirevel.baiguotong.modules.me.ar

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** 与 by viewModels() 对齐：默认 ViewModelFactory */
class ARProjectionActivityViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
