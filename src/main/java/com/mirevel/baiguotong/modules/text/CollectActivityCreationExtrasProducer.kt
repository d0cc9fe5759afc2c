/*
 * Supplies view model creation extras: the optional producer's result when it yields non-null,
 * otherwise the activity's default extras, so a missing producer or a null result both fall back.
 */
package com.mirevel.baiguotong.modules.text

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CollectActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val thisViewModels: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
