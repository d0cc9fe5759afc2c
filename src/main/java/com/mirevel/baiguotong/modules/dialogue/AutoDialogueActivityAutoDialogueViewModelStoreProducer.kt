/*
 * Hands out the activity's own ViewModelStore, so the view model is stored in, and shared through,
 * that activity.
 */
package com.mirevel.baiguotong.modules.dialogue

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AutoDialogueActivityAutoDialogueViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
