/*
 * Returns the activity's own ViewModelStore, so view models obtained through it are kept in that
 * activity's store.
 */
package com.mirevel.baiguotong.modules.chatgpt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ChatGptActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val thisActivity = activity
        return thisActivity.viewModelStore
    }
}
