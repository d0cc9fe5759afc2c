/*
 * Supplies the CreationExtras for creating a ViewModel: an explicit producer's result wins, then
 * the owner's default extras, and empty extras last.
 */
package com.mirevel.baiguotong.user.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class UserSameFragmentCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, ownerDelegate : Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    /**
     * Read through the Lazy, so the owner is resolved only when no explicit producer gives a
     * result.
     */
    private val owner by ownerDelegate

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

}
