/*
 * Supplies CreationExtras lazily as a function object; each call returns the wrapped producer's
 * extras, or the activity's default extras when that producer is null.
 */
package com.mirevel.baiguotong.modules.me.distributor

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ShareLinkActivityCreationExtrasProducer(
    private val extrasProducer: (() ->  CreationExtras)?,
    private val activity: ComponentActivity
) : () ->  CreationExtras {
    override fun invoke(): CreationExtras {
        // Prefer the producer's extras, else the activity's defaults
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
