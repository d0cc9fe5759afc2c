package com.mirevel.baiguotong.api

import com.google.gson.annotations.SerializedName

/**
 * Response envelope of the app's backend (the apiCall functions in ResponseResult.kt handle it):
 * code "0" is success; every field may be missing after parsing.
 */
data class ResponseResult<out T>(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("msg")
    var msg: String? = "",
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("data")
    var data: @UnsafeVariance T? = null,
) {
    /** Row count of paged lists, as text. */
    @SerializedName("total")
    var total: String? = null

    /** Set by paged lists on the client: whether this page is appended to the rows already shown. */
    @Transient
    var isLoadMore: Boolean? = null

    fun ok() = code == "0"

    fun okData() = ok() && data != null
}
