/*
 * Function object that reads the activity's defaultViewModelProviderFactory each time it is
 * invoked, caching nothing.
 */
package com.mirevel.baiguotong.modules.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 提供 Activity 默认的 ViewModel 工厂。
 */
class ViewModelFactoryProducer(private val thisViewModels: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke()=thisViewModels.defaultViewModelProviderFactory
}
