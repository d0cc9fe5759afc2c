/*
 * Supplies the CreationExtras for a ViewModel lookup, preferring a caller-given producer and
 * falling back to the owner's defaults or CreationExtras.Empty.
 */
package com.mirevel.baiguotong.modules.home.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class Home2FragmentCreationExtrasProducer(
    private val extrasProducer: (() -> @JvmSuppressWildcards CreationExtras)?,
    private val ownerLazy: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // The owner is resolved only when the producer is absent or returned null.
        val owner = ownerLazy.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
