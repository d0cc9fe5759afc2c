/*
 * Supplies CreationExtras as a no-argument function, trying an explicit producer, then the owner's
 * default extras, then an empty set.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * viewModels
 */
internal class HardPieceFragmentHomeCreationExtrasProducer(private val extrasProducer: Function0<CreationExtras>?,
                                                   private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {

    override fun invoke(): CreationExtras {

        // The lazy owner is touched only when the producer is absent or returns null.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
