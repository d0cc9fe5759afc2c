/*
 * Passes each call straight to the wrapped owner producer, caching nothing, so every invocation
 * reruns it.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class HardPieceFragmentTwsOwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
