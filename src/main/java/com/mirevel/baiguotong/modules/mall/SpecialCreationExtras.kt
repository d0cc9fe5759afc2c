/*
 * Supplies CreationExtras lazily: the producer's result when non-null, otherwise the activity's
 * default extras.
 */
package com.mirevel.baiguotong.modules.mall

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal fun specialCreationExtras(
    extrasProducer: (() -> CreationExtras?)?,
    it: ComponentActivity
): () -> CreationExtras {
    return {
            extrasProducer?.invoke() ?: it.defaultViewModelCreationExtras
    }
}
