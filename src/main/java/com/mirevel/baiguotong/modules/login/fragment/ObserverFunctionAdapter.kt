/*
 * Adapts a Kotlin lambda to a lifecycle Observer, so each changed value is passed straight to the
 * lambda.
 */
package com.mirevel.baiguotong.modules.login.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    public override fun onChanged(value: Any?) { function.invoke(value) }

    /**
     * Equality and hashCode both follow the wrapped function, so two adapters around the same
     * lambda match.
     */
    public override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }

    public override fun hashCode(): Int { return getFunctionDelegate().hashCode() }

    public override fun getFunctionDelegate(): Function<*> = function
}
