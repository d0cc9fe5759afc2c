/*
 * Wraps a function as a lifecycle Observer that passes each change to it; equality and hash come
 * from the wrapped function, so two adapters over the same function count as one observer.
 */
package com.mirevel.baiguotong.common_utils.login

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class LoginRepoObserverAdapter(private val function: (t:Any?) -> Unit): Observer<Any?>, FunctionAdapter{
	override fun equals(other: Any?) =  other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

	override fun getFunctionDelegate(): Function<*> = function

	override fun hashCode() =  getFunctionDelegate().hashCode()

	override fun onChanged(t: Any?) {
		function(t)
	}

}
