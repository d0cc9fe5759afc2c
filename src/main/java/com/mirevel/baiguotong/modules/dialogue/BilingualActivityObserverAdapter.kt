/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each changed value to that function.
 */
package com.mirevel.baiguotong.modules.dialogue

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class BilingualActivityObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal when they hold the same function, so they count as one observer.
        // hashCode uses the same delegate to stay consistent with equals.
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
