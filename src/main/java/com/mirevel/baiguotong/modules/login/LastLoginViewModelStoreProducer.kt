/*
 * Supplies the activity's ViewModelStore, where ViewModels obtained through this producer are
 * held.
 */
package com.mirevel.baiguotong.modules.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class LastLoginViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
