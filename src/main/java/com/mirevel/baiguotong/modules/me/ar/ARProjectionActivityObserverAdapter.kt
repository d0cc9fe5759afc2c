/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each value to it. Equality and hash
 * code follow the wrapped function, so two adapters around the same function are treated as the
 * same observer, for example when one is removed.
 */
package com.mirevel.baiguotong.modules.me.ar

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** 将 Kotlin 函数包装为 Observer，支持 LiveData observe */
internal class ARProjectionActivityObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
