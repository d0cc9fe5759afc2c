/*
 * Supplies view-model creation extras for an activity.
 */
package com.mirevel.baiguotong.modules.summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SummaryStateActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras {
    /**
     * Uses the activity's defaults when the producer is absent or returns null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
