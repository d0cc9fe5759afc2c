/*
 * Returns the ViewModelStore of the lazy owner, so the main view model is kept in that owner's
 * store.
 */
package com.mirevel.baiguotong.modules.me.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class MineFragmentMainViewModelStoreProducer(
    internal val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
