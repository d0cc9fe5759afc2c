/*
 * Adapts a lambda to a lifecycle Observer and forwards each change to it. Equality and hash follow
 * the lambda, so two wrappers of the same lambda compare equal.
 */
package com.mirevel.baiguotong.modules.file.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FileTranslateActivityObserver<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that is not also a FunctionAdapter never matches.
        if (other is Observer<*> && other is FunctionAdapter){
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
