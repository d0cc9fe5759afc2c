/*
 * Forwards to the wrapped owner producer, calling it again on every invoke without caching the
 * result.
 */
package com.mirevel.baiguotong.modules.login.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    (() -> ViewModelStoreOwner) {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }


}
