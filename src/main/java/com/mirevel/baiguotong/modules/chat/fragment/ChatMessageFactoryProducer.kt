/*
 * Picks the ViewModelProvider.Factory for a ViewModel lookup, resolving the shared lazy owner each
 * time it is invoked.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

//viewModels 的 factoryProducer：优先用 owner 的默认工厂，否则用 Fragment 的
class ChatMessageFactoryProducer(private val fragment:Fragment,private val ownerDelegate: Lazy<ViewModelStoreOwner>): Lambda<ViewModelProvider.Factory>(0), kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // An owner that is not HasDefaultViewModelProviderFactory falls back to the fragment's own
        // default factory, so the result is non-null.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
