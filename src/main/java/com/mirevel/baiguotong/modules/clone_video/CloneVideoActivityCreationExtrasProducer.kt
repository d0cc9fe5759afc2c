/*
 * Supplies the CreationExtras for the activity's view models: the given producer's result when one
 * exists, otherwise the activity's default creation extras.
 */
package com.mirevel.baiguotong.modules.clone_video

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CloneVideoActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
