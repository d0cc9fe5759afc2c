/*
 * Wraps a lambda as a LiveData Observer. Equality and hashCode come from the wrapped function, so
 * two adapters around the same lambda count as one observer, for example when it is removed.
 */
package com.mirevel.baiguotong.modules.clone_video

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CloneVideoActivityObserverAdapter(private val function: (Any?) -> Unit):Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
