package com.mirevel.baiguotong.modules.home.ui

import androidx.lifecycle.ViewModelStoreOwner

/** Casts the produced owner to a [ViewModelStoreOwner] */
class Home2FragmentOwnerProducer(
    private val ownerProducer: () -> @JvmSuppressWildcards Any
) : Function0<ViewModelStoreOwner> {
    /**
     * Throws ClassCastException if the producer returns something that is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
