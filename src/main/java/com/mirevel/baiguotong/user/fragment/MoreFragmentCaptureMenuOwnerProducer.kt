package com.mirevel.baiguotong.user.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls the given owner producer on every invoke, and its result is never cached here.
 */
class MoreFragmentCaptureMenuOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
        Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer()
}
