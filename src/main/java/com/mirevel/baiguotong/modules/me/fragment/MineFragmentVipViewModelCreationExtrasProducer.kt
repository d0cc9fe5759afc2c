/*
 * Supplies the CreationExtras for creating the VIP view model as a zero-argument function that
 * checks up to three sources in order and returns the first one present.
 */
package com.mirevel.baiguotong.modules.me.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Uses the given extras if any, else the owner's defaults, else empty extras.
class MineFragmentVipViewModelCreationExtrasProducer(
    internal val extrasProducer: (() -> CreationExtras)?,
    internal val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The owner is resolved only when the optional producer is missing or yields null.
        val defaultViewModelCreationExtras = extrasProducer?.invoke()
        if (defaultViewModelCreationExtras != null) {
            return defaultViewModelCreationExtras
        }
        val owner = ownerDelegate.value
        // An owner that lacks HasDefaultViewModelProviderFactory makes this null, so
        // CreationExtras.Empty is returned.
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return if (hasDefaultViewModelProviderFactory != null) {
            hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
