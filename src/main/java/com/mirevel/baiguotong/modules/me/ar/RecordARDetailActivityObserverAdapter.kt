/*
 * Wraps a one-argument function as an Observer that passes each changed value to it. Equality and
 * hash follow the wrapped function, so two adapters around the same function compare equal.
 */
package com.mirevel.baiguotong.modules.me.ar

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RecordARDetailActivityObserverAdapter(
  private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
  public override fun getFunctionDelegate(): Function<*> = function

  public override fun onChanged(value: Any?) {
    function.invoke(value);
  }

  public override fun equals(other: Any?): Boolean =
      other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

  public override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
