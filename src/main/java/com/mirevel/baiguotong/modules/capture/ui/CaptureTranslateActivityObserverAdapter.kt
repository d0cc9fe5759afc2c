package com.mirevel.baiguotong.modules.capture.ui

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class CaptureTranslateActivityObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Equality goes by the wrapped function, so two wrappers around the same lambda count as
        // one observer when LiveData looks for duplicates or removes one.
        if (other !is FunctionAdapter ) return false
        if (other !is Observer<*>  ) return false;
        return getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun getFunctionDelegate(): Function<*> = function;
    /**
     * Hashes the wrapped function so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode();
    }
    override fun onChanged(value: Any?) {
        return function.invoke(value);
    }
}
