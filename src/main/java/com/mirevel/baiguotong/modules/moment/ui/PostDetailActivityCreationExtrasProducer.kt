/*
 * Supplies view-model creation extras. It uses the caller's producer when that producer exists and
 * returns non-null, and otherwise falls back to the activity's default extras.
 */
package com.mirevel.baiguotong.modules.moment.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PostDetailActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisViewModels: ComponentActivity
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
