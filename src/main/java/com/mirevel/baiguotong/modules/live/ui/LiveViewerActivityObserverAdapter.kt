/*
 * Adapts a lambda into a lifecycle Observer that forwards every changed value, letting one lambda
 * be recognised as the same observer across wrappers.
 */
package com.mirevel.baiguotong.modules.live.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveViewerActivityObserverAdapter(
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
        // Equality needs the other object to be both an Observer and a FunctionAdapter that
        // delegates to the same function.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashing the delegate matches the equals rule.
        return getFunctionDelegate().hashCode()
    }
}
