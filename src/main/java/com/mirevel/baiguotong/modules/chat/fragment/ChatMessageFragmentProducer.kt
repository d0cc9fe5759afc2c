/*
 * Wraps one Fragment as a zero-argument function that returns that same instance on every call.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

//viewModels 的 ownerProducer：返回 Fragment 本身
class ChatMessageFragmentProducer(private val fragment:Fragment ) : Lambda<Fragment>(0), kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
