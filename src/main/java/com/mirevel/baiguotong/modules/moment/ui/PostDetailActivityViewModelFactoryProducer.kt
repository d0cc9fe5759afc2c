/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, so it can
 * serve as a lazy factory source.
 */
package com.mirevel.baiguotong.modules.moment.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PostDetailActivityViewModelFactoryProducer(
    private val thisViewModels: ComponentActivity
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
