/*
 * A factory producer that hands back the activity's default ViewModelProvider.Factory each time it
 * is invoked.
 */
package com.mirevel.baiguotong.modules.pay.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MyAccountPayActivityVipViewModelFactoryProducer(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
