/*
 * Returns the activity's default ViewModel factory, read at invocation time rather than when this
 * provider is built.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
     private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
