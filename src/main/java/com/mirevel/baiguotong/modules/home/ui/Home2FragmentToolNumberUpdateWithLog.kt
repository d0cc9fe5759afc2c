/*
 * Writes the number into the tool's num, then refreshes that adapter position via setData.
 */
package com.mirevel.baiguotong.modules.home.ui

import android.util.Log
import com.mirevel.baiguotong.modules.home.model.Tool
import kotlin.collections.IndexedValue

class Home2FragmentToolNumberUpdateWithLog(private val indexed: IndexedValue<Tool>, private val number: Int, private val fragment: Home2Fragment) {
    operator fun invoke() {
        // For index 2 and number 5 this logs "---upCallNumber---2;;it==5".
        Log.d("消息处理A", "---upCallNumber---" + indexed.index + ";;it==" + number)
        indexed.value.num = number
        fragment.adapter.setData(indexed.index, indexed.value)
    }
}
