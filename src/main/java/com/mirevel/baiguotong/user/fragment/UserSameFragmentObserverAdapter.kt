/*
 * Adapts a Kotlin lambda into a LiveData Observer, passing each changed value straight to the
 * lambda.
 */
package com.mirevel.baiguotong.user.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class UserSameFragmentObserverAdapter(private val function: (changedProperty: Any) -> Unit): Observer<Any>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same lambda count
     * as the same observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
