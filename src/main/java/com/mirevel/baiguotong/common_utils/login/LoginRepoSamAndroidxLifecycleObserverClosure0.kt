package com.mirevel.baiguotong.common_utils.login

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Two adapters are equal when they wrap the same function, so removeObserver can match a fresh
 * wrapper.
 */
internal class LoginRepoSamAndroidxLifecycleObserverClosure0(private val function: (t:Any?) -> Unit): Observer<Any?>, FunctionAdapter{
	override fun equals(other: Any?) =  other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

	override val functionDelegate: Function<*>
		get() = function

	override fun hashCode() =  functionDelegate.hashCode()

	override fun onChanged(t: Any?) {
		function(t)
	}

}
