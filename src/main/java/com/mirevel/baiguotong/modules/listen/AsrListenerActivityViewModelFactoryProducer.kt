/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, for use as a
 * view model factory producer.
 */
package com.mirevel.baiguotong.modules.listen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AsrListenerActivityViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
