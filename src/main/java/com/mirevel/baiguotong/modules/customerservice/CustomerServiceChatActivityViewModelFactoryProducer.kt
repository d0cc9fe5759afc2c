/*
 * Producer function returning the activity's default ViewModel factory, for places that expect a
 * factory supplier rather than an instance.
 */
package com.mirevel.baiguotong.modules.customerservice

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CustomerServiceChatActivityViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
