/*
 * Supplies CreationExtras for building the phrase ViewModel: the given producer's result when one
 * is passed, otherwise the activity's default extras.
 */
package com.mirevel.baiguotong.modules.simultaneous

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PhraseViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
