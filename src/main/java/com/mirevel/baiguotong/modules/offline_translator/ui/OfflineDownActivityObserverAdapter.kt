/*
 * Adapts a one-argument function into a LiveData Observer that passes each changed value straight
 * to it.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OfflineDownActivityObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap an equal function, and hashCode follows the same
     * function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any) {
        function(value)
    }
}
