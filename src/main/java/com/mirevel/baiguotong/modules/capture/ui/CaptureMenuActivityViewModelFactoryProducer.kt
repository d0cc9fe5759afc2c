/*
 * Gives a view model lookup the activity's default factory, reading it on each call rather than
 * holding it.
 */
package com.mirevel.baiguotong.modules.capture.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CaptureMenuActivityViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
