package com.mirevel.baiguotong.modules.teleconferencing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel 工厂提供者（从 Activity 获取）
 *
 * 功能：
 * 1. 实现 Function0<ViewModelProvider.Factory> 函数接口
 * 2. 从 ComponentActivity 获取默认的 Factory
 */
class RecordDetailActivityViewModelFactoryProducer(
        private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    
    /**
     * 获取 Activity 的默认 Factory
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Provides the factory used when no custom factory is supplied.
        return activity.defaultViewModelProviderFactory
    }
}
