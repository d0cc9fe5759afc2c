/*
 * Wraps a Kotlin function as a lifecycle Observer, forwarding each onChanged value to it and
 * exposing it through FunctionAdapter.
 */
package com.mirevel.baiguotong.modules.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // 两个包装同一函数的 Observer 视为相等，便于移除观察者
    override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionAdapter can compare equal, not only
        // ObserverAdapter.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hash follows the wrapped function, keeping it consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
