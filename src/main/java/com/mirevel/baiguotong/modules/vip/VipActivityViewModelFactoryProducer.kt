/*
 * Returns the activity's default view model factory on each call, serving as the factory producer
 * for its view models.
 */
package com.mirevel.baiguotong.modules.vip

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class VipActivityViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
