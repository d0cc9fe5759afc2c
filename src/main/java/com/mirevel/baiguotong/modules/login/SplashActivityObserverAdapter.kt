/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value on to it.
 */
package com.mirevel.baiguotong.modules.login

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class SplashActivityObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Adapters that wrap equal functions compare equal and share a hash code, so equals and
     * hashCode stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
