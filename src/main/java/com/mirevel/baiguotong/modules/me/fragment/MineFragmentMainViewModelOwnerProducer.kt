/*
 * Wraps the ownerProducer function so the main view model's ViewModelStoreOwner comes from calling
 * it, with nothing added.
 */
package com.mirevel.baiguotong.modules.me.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class MineFragmentMainViewModelOwnerProducer(
    internal val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
