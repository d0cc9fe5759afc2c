/*
 * Supplies view-model creation extras lazily: the optional producer's result wins, and a missing
 * producer or a null result falls back to the activity's default extras.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke();
        if (extras != null) {
            return extras
        } else {
            return activity.defaultViewModelCreationExtras
        }

    }
}
