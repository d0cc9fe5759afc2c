/*
 * Forwards each call to ownerProducer, so the owner is produced anew every time.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerLambda(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
