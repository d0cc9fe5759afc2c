/*
 * Supplies the CreationExtras used when a view model is created for the given activity.
 */
package com.mirevel.baiguotong.modules.dialogue

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class BilingualActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer and a null result from the producer both fall back to the activity's
        // default extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
