/*
 * Returns the CreationExtras a ViewModel lookup should use, as a zero-argument function object.
 * Extras from the caller's producer win whenever it yields a value.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

//viewModels 的 extrasProducer：优先用传入的 extras，否则取 owner 的默认 extras
class ChatMessageExtrasProducer(private val extrasProducer:(() -> CreationExtras)?,private val ownerDelegate:Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
       var extraa:CreationExtras?=null
        extrasProducer?.invoke()?.let {
            extraa=it
        }

        extraa?.let {
            return it
        }
        // The owner is resolved only on this fallback path, so the lazy owner stays untouched
        // while explicit extras exist.
        val owner = ownerDelegate.value
        // An owner without default extras gets CreationExtras.Empty rather than null.
        val defaultExtras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        return defaultExtras
    }

}
