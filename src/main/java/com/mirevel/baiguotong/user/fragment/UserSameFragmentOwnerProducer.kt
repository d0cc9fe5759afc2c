/*
 * Wraps a ViewModelStoreOwner producer as a function object; each invoke calls the producer again
 * and caches nothing.
 */
package com.mirevel.baiguotong.user.fragment

import androidx.lifecycle.ViewModelStoreOwner

class UserSameFragmentOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
