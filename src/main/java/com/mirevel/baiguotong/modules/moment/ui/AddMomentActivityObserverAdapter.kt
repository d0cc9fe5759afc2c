/*
 * Wraps a plain function as a lifecycle Observer that passes each value it receives to that
 * function. It exposes the wrapped function so that equality and hashing follow that function.
 */
package com.mirevel.baiguotong.modules.moment.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddMomentActivityObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(it: Any?) {
        function(it)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Accepts any Observer that is also a FunctionAdapter, not only this class.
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
