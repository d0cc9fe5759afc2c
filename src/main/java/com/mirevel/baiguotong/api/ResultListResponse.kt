/*
 * Holds a Gson-mapped list response with code, msg, id and data. ok() is true only for code 0, and
 * okData() also needs a non-empty list.
 */
package com.mirevel.baiguotong.api

import com.google.gson.annotations.SerializedName

data class ResultListResponse<T>(
    @SerializedName("code")
    var code: Int? = null,

    @SerializedName("msg")
    var msg: String? = "",

    @SerializedName("id")
    var id: String? = "",

    @SerializedName("data") var data: List<T>? = null,
) {
    fun ok(): Boolean {
        return code == 0
    }
    fun okData(): Boolean {
        return code == 0&&!data.isNullOrEmpty()
    }
}
