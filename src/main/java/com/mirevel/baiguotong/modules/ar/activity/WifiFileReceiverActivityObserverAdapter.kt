/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and hash code come from the wrapped
 * function, so two adapters around the same function count as one observer, for example when
 * removing it.
 */
package com.mirevel.baiguotong.modules.ar.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class WifiFileReceiverActivityObserverAdapter(
    private val function: Function1<@JvmSuppressWildcards Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val thisFunctionDelegate = getFunctionDelegate()
        return other is Observer<*> &&
            other is FunctionAdapter &&
            thisFunctionDelegate == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
