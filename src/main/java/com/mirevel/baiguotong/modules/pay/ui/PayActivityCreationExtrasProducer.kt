/*
 * Supplies the CreationExtras for a view model lookup: the given producer's result if one was
 * passed, otherwise the activity's default extras.
 */
package com.mirevel.baiguotong.modules.pay.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PayActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity:ComponentActivity
) : () -> CreationExtras {
    override fun invoke()= extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
