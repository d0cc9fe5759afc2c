/*
 * Gson-mapped response envelope wrapping a ResultBean page, where code 0 means success.
 */
package com.mirevel.baiguotong.api

import com.google.gson.annotations.SerializedName

data class ResultList<out T>(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("msg")
    var msg: String? = "",
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("data")
    var data: ResultBean<@UnsafeVariance T>? = null,
) {
    fun ok() = code != null && code == 0
    /**
     * Also needs non-null data, so code 0 with null data gives false.
     */
    fun okData() = code != null && code == 0 && data != null
}
