/*
 * Supplies ViewModel creation extras, using the caller's optional producer first and falling back
 * to the activity's defaults when that producer is absent or returns null.
 */
package com.mirevel.baiguotong.modules.ar.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class WifiFileReceiverActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
