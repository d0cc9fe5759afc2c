package com.mirevel.baiguotong.modules.pay.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras. A given producer replaces the activity defaults entirely; the two are
 * never merged.
 */
class MyAccountPayActivityPayPlanViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {

    // Falls back to the activity's default extras when no producer is given.
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
