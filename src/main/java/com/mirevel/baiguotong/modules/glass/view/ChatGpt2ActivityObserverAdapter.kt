/*
 * Adapts a function into an androidx Observer that forwards each value to it. Equality and hash
 * come from the wrapped function, so two adapters around one function count as the same observer.
 */
package com.mirevel.baiguotong.modules.glass.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChatGpt2ActivityObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
  }

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
