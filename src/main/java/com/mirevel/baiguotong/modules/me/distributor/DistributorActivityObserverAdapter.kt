/*
 * Wraps a Kotlin function as a LiveData Observer, passing each value straight to it. Equality and
 * hash code come from the wrapped function, so two adapters around the same function compare
 * equal.
 */
package com.mirevel.baiguotong.modules.me.distributor

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DistributorActivityObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
