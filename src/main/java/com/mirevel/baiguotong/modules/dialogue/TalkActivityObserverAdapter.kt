/*
 * Wraps a Kotlin lambda as a lifecycle Observer whose equality and hash come from the wrapped
 * function, so two adapters around the same lambda count as the same observer.
 */
package com.mirevel.baiguotong.modules.dialogue

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 方法参数监听
 */
class TalkActivityObserverAdapter<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
