/*
 * Hands out the activity's default ViewModelProvider.Factory, reading the property when invoked
 * rather than when this object is built.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class OfflineDownActivityOfflineDownViewModelFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
