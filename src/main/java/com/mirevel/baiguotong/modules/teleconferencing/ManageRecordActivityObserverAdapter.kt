/*
 * Wraps a function as a LiveData Observer, forwarding each value to it and comparing adapters by
 * their wrapped function.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer].
 */
internal class ManageRecordActivityObserverAdapter<T>(
  private val function: Function1<T, Unit>,
) : Observer<T>, FunctionAdapter {

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  /**
   * Any Observer that is also a FunctionAdapter around the same function counts as equal, so a
   * fresh wrapper can match an existing one.
   */
  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

  override fun onChanged(value: T) {
    function.invoke(value)
  }
}
