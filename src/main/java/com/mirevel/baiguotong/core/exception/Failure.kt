/*
 * Closed set of error outcomes: fixed kinds for network, server, timeout and JSON problems, a
 * business error with optional code and message, and an open feature-specific base.
 */
package com.mirevel.baiguotong.core.exception

sealed class Failure {
    object NetworkConnection : Failure()
    object ServerError : Failure()
    object SocketTimeoutError : Failure()
    object JsonSyntaxError : Failure()

    class BusinessError(val code: Int?, val msg: String?) :
        Failure()

    /** Extend this class for feature specific failures. */
    abstract class FeatureFailure : Failure()
}
