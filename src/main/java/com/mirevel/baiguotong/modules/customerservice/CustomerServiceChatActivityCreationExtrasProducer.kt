/*
 * Supplies ViewModel creation extras, preferring a caller-given producer and falling back to the
 * activity's defaults.
 */
package com.mirevel.baiguotong.modules.customerservice

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CustomerServiceChatActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The defaults are used only when no producer was passed.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
