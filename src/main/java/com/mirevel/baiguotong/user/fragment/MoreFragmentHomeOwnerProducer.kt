package com.mirevel.baiguotong.user.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Delegates each invoke to the wrapped owner producer, which runs anew every time.
 */
class MoreFragmentHomeOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
        Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer()
}
