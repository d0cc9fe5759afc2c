/*
 * Supplies CreationExtras for a ViewModel lookup: the caller's producer is used when given,
 * otherwise the activity's default creation extras.
 */
package com.mirevel.baiguotong.modules.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class LastLoginAltCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
