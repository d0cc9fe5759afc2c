/*
 * Resolves the CreationExtras for a ViewModel request by taking the optional producer's result
 * when it is non-null, else the lazily resolved owner's default extras, else an empty set.
 */
package com.mirevel.baiguotong.modules.live.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class AllBloggerFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer

        // Extras from the explicit producer win; otherwise fall back to the owner's defaults.
        val extras: CreationExtras? = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }

        // This is reached only when the producer is absent or returns null, so the lazy owner is
        // not resolved otherwise.
        val owner: ViewModelStoreOwner = ownerDelegate.value

        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // An owner without defaults gets empty extras rather than null, so callers always
            // receive a value.
            CreationExtras.Empty
        }
    }
}
