/*
 * Adapts an untyped producer into a function typed as returning ViewModelStoreOwner.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

//将 ownerProducer 的结果作为 ViewModelStoreOwner 返回
class ChatMessageOwnerProducer(private val ownerProducer: () -> Any): Lambda<ViewModelStoreOwner>(0), kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // The cast throws ClassCastException when the producer returns anything else.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }

}
