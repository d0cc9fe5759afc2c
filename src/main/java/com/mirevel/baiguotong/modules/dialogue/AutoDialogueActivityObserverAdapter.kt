/*
 * Wraps a Kotlin function as a LiveData Observer whose equality follows the wrapped function.
 */
package com.mirevel.baiguotong.modules.dialogue

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AutoDialogueActivityObserverAdapter<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal only when the other side is both an Observer and a FunctionAdapter
     * with an equal delegate; hashCode uses the same delegate, so equal adapters hash alike.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
