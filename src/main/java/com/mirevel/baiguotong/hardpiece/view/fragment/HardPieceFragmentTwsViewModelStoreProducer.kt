/*
 * Hands out the lazily resolved owner's ViewModelStore; resolving the owner waits until the first
 * invocation.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**viewModels*/
internal class HardPieceFragmentTwsViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
