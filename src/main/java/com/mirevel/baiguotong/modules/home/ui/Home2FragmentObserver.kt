/*
 * Adapts a plain Kotlin function into a lifecycle Observer, forwarding each changed value to it
 * unchanged.
 */
package com.mirevel.baiguotong.modules.home.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class Home2FragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * The hash comes from the wrapped function so it agrees with equals, making two adapters
     * around one function count as the same observer in hashed collections.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
