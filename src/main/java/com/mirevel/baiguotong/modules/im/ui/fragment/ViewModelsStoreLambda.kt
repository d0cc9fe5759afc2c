/*
 * Returns the viewModelStore of the lazily held owner, resolving the Lazy on first call.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreLambda(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
