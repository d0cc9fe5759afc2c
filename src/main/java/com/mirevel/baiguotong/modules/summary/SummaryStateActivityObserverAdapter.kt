/*
 * Wraps a plain function as a lifecycle Observer and passes each changed value to it.
 */
package com.mirevel.baiguotong.modules.summary

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SummaryStateActivityObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality and hash code both come from the wrapped function, so two adapters around the same
     * function count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
