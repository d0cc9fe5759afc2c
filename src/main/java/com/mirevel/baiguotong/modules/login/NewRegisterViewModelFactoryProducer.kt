/*
 * Hands ViewModel creation the activity's default ViewModelProvider factory, looked up fresh on
 * each invoke call.
 */
package com.mirevel.baiguotong.modules.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class NewRegisterViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
