/*
 * Supplies the activity's ViewModelStore on each call, so ViewModels are scoped to that activity.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class TwsPhoneInterpretingActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
