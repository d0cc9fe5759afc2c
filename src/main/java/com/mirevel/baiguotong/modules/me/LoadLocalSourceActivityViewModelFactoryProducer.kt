/*
 * Zero-argument function object returning the activity's default ViewModelProvider.Factory, read
 * on each invoke rather than cached.
 */
package com.mirevel.baiguotong.modules.me

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class LoadLocalSourceActivityViewModelFactoryProducer(private val thisViewModels: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
