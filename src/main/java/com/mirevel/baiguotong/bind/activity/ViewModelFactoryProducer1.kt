/*
 * Supplies the activity's default view-model factory, read from the activity each time it is
 * invoked.
 */
package com.mirevel.baiguotong.bind.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer1(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
