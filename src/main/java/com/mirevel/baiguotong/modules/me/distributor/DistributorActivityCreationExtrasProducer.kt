package com.mirevel.baiguotong.modules.me.distributor

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DistributorActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    // Falls back to the activity's default extras when no producer is given or it yields none
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
