package com.mirevel.baiguotong.modules.dialogue

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [CreationExtras] from [extrasProducer] if it gives any,
 * otherwise the activity's default creation extras.
 */
class TalkActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * A producer that returns null falls back to the defaults just like a missing producer. For
     * example, a null result still yields defaultViewModelCreationExtras.
     */
    override fun invoke(): CreationExtras {
        if (extrasProducer != null) return extrasProducer.invoke() ?: activity.defaultViewModelCreationExtras
        return activity.defaultViewModelCreationExtras
    }
}
