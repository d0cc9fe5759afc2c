/*
 * Returns the view model store of the lazily resolved owner, which is created on the first call
 * only and reused after that.
 */
package com.mirevel.baiguotong.user.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MoreFragmentCaptureMenuViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) :
        Function0<ViewModelStore> {
    override fun invoke() =owner.value.viewModelStore

}
