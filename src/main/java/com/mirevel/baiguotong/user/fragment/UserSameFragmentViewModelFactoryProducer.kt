/*
 * Chooses the ViewModelProvider.Factory: the owner's default factory if the owner offers one,
 * otherwise the fragment's own default factory.
 */
package com.mirevel.baiguotong.user.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class UserSameFragmentViewModelFactoryProducer(private val fragment: Fragment, ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory {

    /**
     * Resolved through the Lazy only when invoke first needs it, not at construction.
     */
    private val owner by ownerDelegate

    override fun invoke(): ViewModelProvider.Factory {
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }

}
