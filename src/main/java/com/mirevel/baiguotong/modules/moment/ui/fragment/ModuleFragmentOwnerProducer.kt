/*
 * Wraps an owner-producing lambda as a named function type, calling it on every invoke.
 */
package com.mirevel.baiguotong.modules.moment.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ModuleFragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
