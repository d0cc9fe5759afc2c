/*
 * A lambda that returns the activity's default ViewModelProvider.Factory, read from the activity
 * each time it is invoked.
 */
package com.mirevel.baiguotong.modules.moment.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AddMomentActivityViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
