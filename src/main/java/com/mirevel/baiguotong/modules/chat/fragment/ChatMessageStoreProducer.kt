/*
 * Supplies the ViewModelStore for a ViewModel lookup from the shared lazy owner.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

//viewModels 的 storeProducer：取 owner 的 ViewModelStore
class ChatMessageStoreProducer(private val ownerDelegate:Lazy<ViewModelStoreOwner>): Lambda<ViewModelStore>(0), kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The first call resolves the lazy owner, and later calls reuse that same owner.
        return ownerDelegate.value.viewModelStore
    }

}
