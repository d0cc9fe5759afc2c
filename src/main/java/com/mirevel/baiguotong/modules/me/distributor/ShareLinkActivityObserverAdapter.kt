/*
 * Wraps a Kotlin lambda as a LiveData Observer; equality and hash code delegate to the wrapped
 * function, so two adapters around the same lambda compare equal.
 */
package com.mirevel.baiguotong.modules.me.distributor

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ShareLinkActivityObserverAdapter(
    private val function:(Any?)->Unit
):Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?)= function(t)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() ==other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
