/*
 * Returns the given activity's default ViewModelProvider.Factory, read from the activity each time
 * this producer is invoked.
 */
package com.mirevel.baiguotong.voskoffline

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class OfflineVoskActivityOfflineDownViewModelFactoryProducer(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
