/*
 * Supplies the activity's default ViewModelProvider.Factory, read at each call rather than at
 * construction, for ViewModel lookup.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class TwsPhoneInterpretingActivityViewModelFactoryProducer(private val activity: ComponentActivity): () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
