/*
 * Supplies the viewer activity's default ViewModelProvider.Factory, read again on each invoke, for
 * creating view models.
 */
package com.mirevel.baiguotong.modules.live.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LiveViewerActivityViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
