/*
 * Gson-mapped page of list results with optional totals.
 */
package com.mirevel.baiguotong.api

import com.google.gson.annotations.SerializedName

data class ResultBean<out T>(
    @SerializedName("result")
    var result: List<@UnsafeVariance T>? = null,
    @SerializedName("totalAmount")
    var totalAmount: Int? = null,

    @SerializedName("total")
    var total: Int = 0,
) {
    /**
     * True only when result is non-null and holds at least one item; null or empty gives false.
     */
    fun okListData() = result?.run {
        if (size > 0) return@run true
        return@run false
    } ?: false
}
