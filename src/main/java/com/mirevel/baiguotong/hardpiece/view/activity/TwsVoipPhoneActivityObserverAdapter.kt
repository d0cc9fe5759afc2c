/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each onChanged value to it.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class TwsVoipPhoneActivityObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    /**
     * Equality and hashCode both rest on the wrapped function, so two adapters around the same
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
