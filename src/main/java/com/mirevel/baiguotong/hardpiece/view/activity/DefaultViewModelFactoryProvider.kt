/*
 * Wraps an activity as a function object that returns its default ViewModel factory each time it
 * is invoked.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Provider 类
class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
