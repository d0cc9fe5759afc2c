/*
 * Supplies view-model creation extras, using a caller's producer when one is given and the
 * activity's defaults otherwise.
 */
package com.mirevel.baiguotong.modules.pay.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PackageSelectionActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    /**
     * The activity defaults are also used when the producer exists but returns null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

}
