/*
 * Wraps a plain function as a LiveData Observer and forwards each changed value to it. Equality
 * and hash code both go by the wrapped function, so two adapters built around the same function
 * compare equal.
 */
package com.mirevel.baiguotong.modules.pay.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PayActivityObserverAdapter(
    private val  function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) {
        this.function(it)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // 两个适配器包装同一个函数时视为相等
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Kept consistent with equals: adapters that compare equal share the wrapped function's hash.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
