/*
 * Wraps a one-argument function as a LiveData Observer. Equality and hashing follow the wrapped
 * function, so two adapters around the same function count as one observer in equality-based
 * lookups.
 */
package com.mirevel.baiguotong.dialogs

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数适配为 Observer
 */
internal class CaptureBottomXPopupObserverAdapter(
    private val function: Function1<Any?, Unit>
) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) {
        function(o)
    }

    override fun getFunctionDelegate(): Function<*> = function


    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
