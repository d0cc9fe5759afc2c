/*
 * Hands back the activity's ViewModelStore when invoked, scoping the created view models to that
 * activity.
 */
package com.mirevel.baiguotong.modules.pay.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MyAccountPayActivityVipViewModelStoreProducer(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
