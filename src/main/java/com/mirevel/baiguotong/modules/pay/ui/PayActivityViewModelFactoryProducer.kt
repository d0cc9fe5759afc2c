/*
 * Returns the activity's default view model factory each time it is invoked, for use as a lazy
 * factory producer.
 */
package com.mirevel.baiguotong.modules.pay.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PayActivityViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory{
    override fun invoke()= activity.defaultViewModelProviderFactory
}
