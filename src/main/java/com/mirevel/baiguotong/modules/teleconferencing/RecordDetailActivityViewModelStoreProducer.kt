package com.mirevel.baiguotong.modules.teleconferencing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModelStore 提供者
 *
 * 功能：
 * 1. 实现 Function0<ViewModelStore> 函数接口
 * 2. 从 ComponentActivity 获取 ViewModelStore
 */
class RecordDetailActivityViewModelStoreProducer(
        private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    
    /**
     * 获取 Activity 的 ViewModelStore
     * 
     * ViewModelStore 是 Activity 内部存储 ViewModel 的容器
     */
    override fun invoke(): ViewModelStore {
        // Scopes ViewModels to this activity's store, so they survive configuration changes.
        return activity.viewModelStore
    }
}
