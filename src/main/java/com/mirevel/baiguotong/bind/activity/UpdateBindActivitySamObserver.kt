/*
 * Wraps a Kotlin lambda as a lifecycle Observer whose identity follows the wrapped lambda, so two
 * wrappers around one lambda compare equal.
 */
package com.mirevel.baiguotong.bind.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class UpdateBindActivitySamObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality and hashCode both use only the delegate, which keeps them consistent in hash-based
     * collections.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
