/*
 * Wraps a plain function as a LiveData Observer. Equality and hash code come from the wrapped
 * function, so two adapters around the same function count as the same observer.
 */
package com.mirevel.baiguotong.modules.chatgpt

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ChatGptActivityObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) = function(value)
}
