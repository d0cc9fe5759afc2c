/*
 * Wraps a Kotlin lambda as a LiveData Observer that forwards each value to it; equality and
 * hashing go by the wrapped lambda, so two adapters around the same lambda count as one observer.
 */
package com.mirevel.baiguotong.modules.listen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AsrListenerActivityObserverAdapter<T>(private val function: (t: T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
