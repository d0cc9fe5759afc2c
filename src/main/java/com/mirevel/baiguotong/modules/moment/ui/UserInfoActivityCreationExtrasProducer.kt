/*
 * Supplies view-model creation extras, using the given producer's result when one is set.
 */
package com.mirevel.baiguotong.modules.moment.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class UserInfoActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // With a null producer, or one that returns null, the activity's defaults are used.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
