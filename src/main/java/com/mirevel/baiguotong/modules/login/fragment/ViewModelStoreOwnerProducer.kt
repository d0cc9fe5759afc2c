/*
 * Calls an untyped producer and casts its result to ViewModelStoreOwner; a result that is not an
 * owner throws ClassCastException.
 */
package com.mirevel.baiguotong.modules.login.fragment

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProducer(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {
    public override operator fun invoke(): ViewModelStoreOwner { return ownerProducer.invoke() as ViewModelStoreOwner }
}
