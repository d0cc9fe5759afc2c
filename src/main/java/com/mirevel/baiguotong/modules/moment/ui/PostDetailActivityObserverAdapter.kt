/*
 * Wraps a Kotlin function as a lifecycle Observer that passes each value to it. equals and
 * hashCode compare the wrapped function, so two adapters around the same function count as the
 * same observer.
 */
package com.mirevel.baiguotong.modules.moment.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PostDetailActivityObserverAdapter internal constructor(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
