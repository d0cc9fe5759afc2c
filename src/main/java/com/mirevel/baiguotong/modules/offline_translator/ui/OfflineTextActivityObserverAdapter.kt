/*
 * Wraps a one-argument function as a LiveData observer whose equality and hash follow the wrapped
 * function, so two adapters around the same function match.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OfflineTextActivityObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
        FunctionAdapter {
  override fun equals(other: Any?): Boolean {
    // Only observers that are also function adapters can compare equal.
    return if(other is Observer<*> && other is FunctionAdapter) {
      this.getFunctionDelegate() == other.getFunctionDelegate()
    } else {
      false
    }
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }
}
