/*
 * Supplies ViewModel creation extras for an activity, using the given producer when one is present
 * and otherwise the activity's default extras.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class TwsPhoneInterpretingActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,private val activity: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
