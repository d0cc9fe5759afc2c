/*
 * Yields creation extras in priority order: the explicit producer's non-null result, else the
 * owner's default extras if it offers them, else CreationExtras.Empty.
 */
package com.mirevel.baiguotong.user.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MoreFragmentHomeCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?,
                              private val owner: Lazy<ViewModelStoreOwner>)
    : Function0<CreationExtras>{
    override fun invoke()
    = extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
