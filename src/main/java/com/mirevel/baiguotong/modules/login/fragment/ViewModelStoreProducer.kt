/*
 * Returns the ViewModelStore of the lazily resolved owner, which is created on the first invoke
 * and reused afterwards.
 */
package com.mirevel.baiguotong.modules.login.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }


}
