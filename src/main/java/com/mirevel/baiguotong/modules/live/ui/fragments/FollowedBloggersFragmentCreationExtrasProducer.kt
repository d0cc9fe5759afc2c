package com.mirevel.baiguotong.modules.live.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the creation extras for the fragment's view model: the explicit producer's result if any,
 * otherwise the owner's default extras, otherwise empty extras.
 */
class FollowedBloggersFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer wins outright, and the owner is never resolved in that case.
        return extrasProducer?.invoke() ?: run {
            // Reading the lazy owner here resolves it only when extras are first requested.
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // Owners without a default factory contribute no extras, so creation falls back to
                // empty ones.
                CreationExtras.Empty
            }
        }
    }
}
