/*
 * Produces the CreationExtras for a view model lookup, preferring the caller's producer and
 * otherwise the activity's defaults.
 */
package com.mirevel.baiguotong.modules.live.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SearchBloggerActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?,
                                     private val thisViewModels: ComponentActivity)
    : () -> CreationExtras {
    /**
     * A missing producer and a producer returning null both fall back to the activity defaults.
     */
    override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
