/*
 * Turns a plain function into a lifecycle Observer, so each emitted value is passed to that
 * function unchanged.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class OfflineTranscribeActivityObserverAdapter(
    private val function: (Any?) -> Unit
):Observer<Any?>,FunctionAdapter{

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Two adapters are equal when their wrapped functions are equal, so an observer built
        // again from the same function matches this one.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes the wrapped function so that hashCode stays consistent with equals.
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
