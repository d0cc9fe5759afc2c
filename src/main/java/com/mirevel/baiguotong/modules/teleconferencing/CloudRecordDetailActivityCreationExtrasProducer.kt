/*
 * Supplies CreationExtras for a view model lookup: the caller's producer result when a producer is
 * given and it returns non-null, otherwise the activity's default extras.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CloudRecordDetailActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
