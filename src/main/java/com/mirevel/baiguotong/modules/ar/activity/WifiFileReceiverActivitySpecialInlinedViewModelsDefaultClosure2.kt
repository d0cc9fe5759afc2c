package com.mirevel.baiguotong.modules.ar.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class WifiFileReceiverActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
