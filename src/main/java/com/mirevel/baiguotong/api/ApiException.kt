package com.mirevel.baiguotong.api

/**
 * A failed request as an error code and message; the mapping from the thrown error is the one of
 * the translate package's ApiException (network 4000, timeout 4080, parse 4010, other 5000).
 */
class ApiException(
    val errorCode: Int,
    override val message: String,
    cause: Throwable? = null,
) : RuntimeException(message, cause) {

    companion object {
        fun build(e: Throwable): ApiException {
            val mapped = common.velmevel.translate.net.ApiException.build(e)
            return ApiException(mapped.errorCode, mapped.message, e)
        }
    }

    /**
     * A failed response carrying the error code as a string and the current time as id.
     */
    fun <T> toResponse(): ResponseResult<T> = ResponseResult(
        code = errorCode.toString(),
        msg = message,
        id = System.currentTimeMillis().toString(),
        data = null,
    )
}
