/*
 * Supplies view-model creation extras, using the caller's producer first and falling back to the
 * activity's defaults when that producer is absent or returns null.
 */
package com.mirevel.baiguotong.modules.glass.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class GlassActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
