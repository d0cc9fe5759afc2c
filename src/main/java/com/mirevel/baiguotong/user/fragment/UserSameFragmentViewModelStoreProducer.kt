/*
 * Returns the ViewModelStore of an owner that is resolved lazily on first invoke and reused on
 * later calls.
 */
package com.mirevel.baiguotong.user.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class UserSameFragmentViewModelStoreProducer(ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {

    private val owner by ownerDelegate

    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }

}
