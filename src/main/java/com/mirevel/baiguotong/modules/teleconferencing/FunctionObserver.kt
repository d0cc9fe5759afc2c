package com.mirevel.baiguotong.modules.teleconferencing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) :
        Observer<Any?>, FunctionAdapter {

        override fun onChanged(value: Any?) = function(value)
        override val functionDelegate: Function<*> get() = function
        /**
         * Equality and hash follow the wrapped function, so observers wrapping the same lambda
         * compare equal.
         */
        override fun equals(other: Any?) =
                other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

        override fun hashCode() = functionDelegate.hashCode()
}
