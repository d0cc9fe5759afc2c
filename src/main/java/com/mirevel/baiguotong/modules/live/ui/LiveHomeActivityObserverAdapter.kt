/*
 * Wraps a lambda as a lifecycle Observer that hands each changed value to it, so the same lambda
 * can be registered and matched later as one observer.
 */
package com.mirevel.baiguotong.modules.live.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveHomeActivityObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // Two wrappers are equal only when both are observers that expose the same function, so a
        // fresh wrapper around one lambda matches an earlier one.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashing the wrapped function keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}
