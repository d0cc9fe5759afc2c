/*
 * Produces the CreationExtras for building a view model, using the given producer's result when
 * there is one.
 */
package com.mirevel.baiguotong.modules.vip

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class VipActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProduced = extrasProducer?.invoke()
        if (extrasProduced != null) {
            return extrasProduced
        }

        // Used when the producer is absent or returns null.
        return activity.defaultViewModelCreationExtras
    }
}
