/*
 * Produces the creation extras used when a view model is built for the activity.
 */
package com.mirevel.baiguotong.bind.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer1(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * The activity's defaults apply only when no producer was given, because a given producer's
     * result is never null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
