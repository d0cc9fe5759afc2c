/*
 * Supplies CreationExtras for a ViewModel lookup. It prefers a caller-given producer and otherwise
 * falls back to the activity's defaults.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras{

    /**
     * Falls back both when the producer is null and when it returns null.
     */
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
