/*
 * Supplies view-model creation extras, calling the given producer when present and otherwise
 * falling back to the activity's default extras.
 */
package com.mirevel.baiguotong.bind.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class BindPhoneViewModelExtrasProducer(private val extrasProducer: (()-> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras  = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
