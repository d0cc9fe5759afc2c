package com.mirevel.baiguotong.modules.teleconferencing

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class HistoryRecordGroupActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * A non-null producer's extras are always used; the activity's defaults apply only without
     * one.
     */
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer is given or it yields none
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
