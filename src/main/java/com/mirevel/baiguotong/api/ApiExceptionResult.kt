/*
 * Wraps a thrown error as a numeric code and message whose response form is a ResultList with no
 * data.
 */
package com.mirevel.baiguotong.api

/**
 * ApiException for calls whose envelope is ResultList (numeric code).
 */
class ApiExceptionResult(
    val errorCode: Int,
    override val message: String,
    cause: Throwable? = null,
) : RuntimeException(message, cause) {

    companion object {
        fun build(e: Throwable): ApiExceptionResult {
            // The code and message come from ApiException.build, so both error types share one
            // mapping; e is kept as the cause.
            val mapped = ApiException.build(e)
            return ApiExceptionResult(mapped.errorCode, mapped.message, e)
        }
    }

    fun <T> toResponse(): ResultList<T> = ResultList(
        code = errorCode,
        msg = message,
        id = System.currentTimeMillis().toString(),
        data = null,
    )
}
