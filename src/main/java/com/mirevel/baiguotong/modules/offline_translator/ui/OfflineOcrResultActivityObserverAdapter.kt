/*
 * Wraps a function as a LiveData Observer that passes each changed value straight to it.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OfflineOcrResultActivityObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Adapters are equal and hash alike when they wrap the same function, so an equal wrapper
     * counts as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.functionDelegate
        else false

    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
