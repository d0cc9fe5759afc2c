/*
 * Turns an untyped owner producer into a ViewModelStoreOwner, and the cast throws
 * ClassCastException when the result is not an owner.
 */
package com.mirevel.baiguotong.user.fragment

import androidx.lifecycle.ViewModelStoreOwner

class HardwareFragmentOwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
