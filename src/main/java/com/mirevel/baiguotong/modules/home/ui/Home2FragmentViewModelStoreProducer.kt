/*
 * Yields the ViewModelStore of the lazily produced owner, resolving that owner on the first call.
 */
package com.mirevel.baiguotong.modules.home.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class Home2FragmentViewModelStoreProducer(private val ownerLazy: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
