/*
 * Supplies the CreationExtras for building the view model: the caller's producer result when one
 * was given, otherwise the activity's default extras.
 */
package com.mirevel.baiguotong.modules.dialogue

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class AutoDialogueActivityHotWordsViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
