/*
 * Returns the activity's default ViewModelProvider.Factory on each call, acting as the factory
 * producer for view model lookup.
 */
package com.mirevel.baiguotong.modules.live.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SearchBloggerActivityViewModelFactoryProducer(private val thisViewModels: ComponentActivity)
    : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
