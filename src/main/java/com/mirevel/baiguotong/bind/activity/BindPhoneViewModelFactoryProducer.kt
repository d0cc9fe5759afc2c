/*
 * Returns the activity's default view-model provider factory whenever invoked, reading it from the
 * activity on each call.
 */
package com.mirevel.baiguotong.bind.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BindPhoneViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
