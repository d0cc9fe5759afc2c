/*
 * Supplies the activity's default ViewModelProvider.Factory, read fresh on each invoke, for
 * building view models.
 */
package com.mirevel.baiguotong.modules.live.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LiveHomeActivityViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
