/*
 * Sets the tool's num to the given number and pushes the changed tool back into the fragment's
 * adapter at its index, logging a fixed debug message.
 */
package com.mirevel.baiguotong.modules.home.ui

import android.util.Log
import com.mirevel.baiguotong.modules.home.model.Tool
import kotlin.collections.IndexedValue

class Home2FragmentToolNumberUpdate(private val indexed: IndexedValue<Tool>, private val number: Int, private val fragment: Home2Fragment) {
    operator fun invoke() {
        Log.d("消息处理A", "---upCallNumber---")
        indexed.value.num = number
        fragment.adapter.setData(indexed.index, indexed.value)
    }
}
