/*
 * Supplies the activity's default ViewModelProvider.Factory, which is read on each call and not at
 * construction.
 */
package com.mirevel.baiguotong.modules.dialogue

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BilingualActivityViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
