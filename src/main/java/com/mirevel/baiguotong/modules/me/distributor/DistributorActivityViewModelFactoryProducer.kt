/*
 * Returns the given activity's default ViewModelProvider.Factory each time it is invoked, exposed
 * as a plain function object.
 */
package com.mirevel.baiguotong.modules.me.distributor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DistributorActivityViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
