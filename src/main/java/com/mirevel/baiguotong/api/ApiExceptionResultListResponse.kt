/*
 * Wraps a thrown error as a numeric code and message whose response form is a ResultListResponse
 * with null data.
 */
package com.mirevel.baiguotong.api

/**
 * ApiException for calls whose envelope is ResultListResponse (numeric code, list data).
 */
class ApiExceptionResultListResponse(
    val errorCode: Int,
    override val message: String,
    cause: Throwable? = null,
) : RuntimeException(message, cause) {

    companion object {
        fun build(e: Throwable): ApiExceptionResultListResponse {
            // Uses ApiException's mapping, so for example a timeout gives the same code here as
            // there; the original error stays attached as the cause.
            val mapped = ApiException.build(e)
            return ApiExceptionResultListResponse(mapped.errorCode, mapped.message, e)
        }
    }

    /**
     * The id is the current time in milliseconds.
     */
    fun <T> toResponse(): ResultListResponse<T> = ResultListResponse(
        code = errorCode,
        msg = message,
        id = System.currentTimeMillis().toString(),
        data = null,
    )
}
