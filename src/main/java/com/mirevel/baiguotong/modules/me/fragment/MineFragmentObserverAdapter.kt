/*
 * Adapts a plain function to the Observer interface, and each onChanged value is passed straight
 * to that function.
 */
package com.mirevel.baiguotong.modules.me.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; equality follows the wrapped function.
internal class MineFragmentObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two adapters that wrap the same function compare equal, so an equality lookup finds a
     * different wrapper of that function; hashCode uses the same function so it agrees with
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
