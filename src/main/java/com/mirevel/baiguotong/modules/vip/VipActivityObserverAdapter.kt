/*
 * Wraps a Kotlin function as a lifecycle Observer, so a lambda can be passed wherever an Observer
 * is expected.
 */
package com.mirevel.baiguotong.modules.vip

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class VipActivityObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality rests only on the wrapped function, so a new adapter around the same function
     * equals an earlier one.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the delegate so that equal adapters hash alike.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
