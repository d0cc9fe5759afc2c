/*
 * Gives the activity's default ViewModelProvider.Factory each time it is invoked, for creating its
 * view models.
 */
package com.mirevel.baiguotong.modules.clone_video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CloneVideoActivityViewModelFactoryProducer(private val thisViewModels: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
