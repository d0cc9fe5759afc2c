/*
 * Producer function returning the activity's ViewModelStore, so ViewModels obtained through it are
 * scoped to that activity.
 */
package com.mirevel.baiguotong.modules.customerservice

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CustomerServiceChatActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
