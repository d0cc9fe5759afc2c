/*
 * Wraps a function as a LiveData Observer. Two adapters are equal and hash alike when they hold
 * the same function.
 */
package com.mirevel.baiguotong.modules.mall

import androidx.lifecycle.Observer

internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is ObserverAdapter && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
