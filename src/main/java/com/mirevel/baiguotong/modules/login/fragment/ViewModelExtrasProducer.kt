/*
 * Supplies CreationExtras for a lazily created ViewModel. A given producer is used first, then the
 * owner's default extras, and otherwise CreationExtras.Empty.
 */
package com.mirevel.baiguotong.modules.login.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The fallback runs when extrasProducer is null or returns null, and only then is
        // ownerDelegate resolved.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
    }


}
