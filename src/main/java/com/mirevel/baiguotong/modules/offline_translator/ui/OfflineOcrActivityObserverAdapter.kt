/*
 * Wraps a lambda as a LiveData Observer and forwards each value to it, with equality based on the
 * wrapped lambda.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OfflineOcrActivityObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter around the same lambda counts as equal, so a
     * newly built wrapper can match and remove an observer registered earlier.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
