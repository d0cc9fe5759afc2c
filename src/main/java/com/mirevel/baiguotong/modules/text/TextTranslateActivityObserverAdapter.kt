/*
 * Wraps a plain function as a LiveData Observer and forwards each changed value to it. Equality
 * and hash code follow the wrapped function, so two adapters around the same function count as one
 * observer.
 */
package com.mirevel.baiguotong.modules.text

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class TextTranslateActivityObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Only another observer that is also a function adapter can compare equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
