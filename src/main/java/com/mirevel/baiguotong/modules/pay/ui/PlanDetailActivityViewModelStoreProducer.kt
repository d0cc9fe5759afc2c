/*
 * Returns the activity's ViewModelStore when invoked, so view models are scoped to that activity.
 */
package com.mirevel.baiguotong.modules.pay.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PlanDetailActivityViewModelStoreProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
