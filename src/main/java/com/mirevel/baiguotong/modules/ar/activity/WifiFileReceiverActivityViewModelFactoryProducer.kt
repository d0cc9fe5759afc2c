/*
 * Returns the activity's default ViewModel factory on each call, as a function object a ViewModel
 * lookup can invoke.
 */
package com.mirevel.baiguotong.modules.ar.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class WifiFileReceiverActivityViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
