/*
 * Wraps a function as a LiveData Observer that forwards each value to it. Equality and hash follow
 * the wrapped function, so two wrappers around the same function compare equal.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) :
        Observer<Any?>, FunctionAdapter {

        override fun onChanged(value: Any?) = function(value)
        override fun getFunctionDelegate(): Function<*> = function
        override fun equals(other: Any?) =
                other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

        override fun hashCode() = getFunctionDelegate().hashCode()
}
