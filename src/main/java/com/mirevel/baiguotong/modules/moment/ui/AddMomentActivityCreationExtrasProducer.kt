/*
 * Supplies ViewModel creation extras, using a caller-given producer when there is one and the
 * activity's defaults otherwise.
 */
package com.mirevel.baiguotong.modules.moment.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class AddMomentActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's defaults, while a non-null producer is used
        // as it is.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
