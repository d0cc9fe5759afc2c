/*
 * Wraps a Kotlin function as a lifecycle Observer and passes each changed value straight to it.
 * Equality and hash code follow the wrapped function, so two adapters around one function compare
 * equal.
 */
package com.mirevel.baiguotong.voskoffline

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OfflineVoskActivityObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
