/*
 * Returns the activity's view model store when invoked, tying a view model lookup to that
 * activity.
 */
package com.mirevel.baiguotong.modules.pay.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PayActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore{
    override fun invoke() = activity.viewModelStore
}
