/*
 * Supplies the activity's default view-model factory, reading it at each call rather than at
 * construction.
 */
package com.mirevel.baiguotong.modules.pay.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PackageSelectionActivityViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke() =
        activity.defaultViewModelProviderFactory
}
