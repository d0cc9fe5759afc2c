/*
 * Wraps a function as a LiveData observer that passes each changed value to the function. Equality
 * and hash code follow the wrapped function, so two adapters around the same function count as
 * equal.
 */
package com.mirevel.baiguotong.modules.moment.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class UserInfoActivityObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Any observer that also exposes a function delegate is equal to this one when the two
     * delegates are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
