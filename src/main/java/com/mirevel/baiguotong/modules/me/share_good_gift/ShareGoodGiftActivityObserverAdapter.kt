/*
 * Wraps a lambda as an Observer and forwards each onChanged value to it.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ShareGoodGiftActivityObserverAdapter(
    private val function: (kotlin.Any?) -> Unit
) :
    Observer<Any?>, FunctionAdapter {
    /**
     * Two adapters are equal when they wrap the same function, and hashCode uses that same
     * delegate, so equality-based observer lookups match by lambda.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun hashCode(): kotlin.Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: kotlin.Any?) {
        function.invoke(t)
    }
}
