/*
 * Adapts a plain Kotlin function to a lifecycle Observer and forwards each onChanged value to it.
 * FunctionAdapter exposes the wrapped function so that equality can be based on it.
 */
package com.mirevel.baiguotong.modules.login.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are equal, so removeObserver finds them
    override fun equals(other: Any?): Boolean {
        // Only the wrapped function is compared, so two instances built around one lambda match.
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else false
    }

    /**
     * Hashes the same delegate that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: T) {
        function(t)


    }

}
