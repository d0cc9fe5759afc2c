/*
 * Wraps a plain lambda as a LiveData Observer that passes each emitted value to it.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class TeleconferenceRecordActivityObserverAdapter(
    private val function: (Any?) -> Unit
): Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap the same lambda, so an observer can be matched by its
     * function, and hashCode uses the same delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()

    override fun onChanged(value :Any?) {
        function.invoke(value)
    }
}
