/*
 * Converts any throwable raised during a network call into an ApiException that carries an integer
 * error code and a fixed message. It can then turn that exception into a failed BaseResp, so
 * callers receive a response object instead of an exception. build checks the throwable's type in
 * a fixed order and falls back to a server-error code. toResponse copies the code and message into
 * a fresh envelope.
 */
package common.velmevel.translate.net

import com.google.gson.JsonParseException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ApiException : RuntimeException {

    companion object {
        const val CODE_SERVER_ERROR = 5000 //server error
        const val CODE_NET_ERROR = 4000 //network error
        const val CODE_TIMEOUT = 4080 //timeout
        const val CODE_JSON_PARSE_ERROR = 4010 //JSON parse error
        const val CODE_AUTH_INVALID = 401

        /**
         * Order matters: the timeout types are tested before IOException because
         * SocketTimeoutException is an IOException and would otherwise be reported as a plain
         * network error.
         */
        fun build(e: Throwable): ApiException {
            if (e is HttpException) {

                return ApiException(CODE_NET_ERROR, "网络异常")
            }

            if (e is UnknownHostException) {
                return ApiException(
                    CODE_NET_ERROR,
                    "网络信号较差"
                )
            }

            if (e is ConnectTimeoutException || e is SocketTimeoutException) {
                return ApiException(
                    CODE_TIMEOUT,
                    "请求超时"
                )
            }

            if (e is IOException) {
                return ApiException(
                    CODE_NET_ERROR,
                    "网络异常"
                )
            }

            if (e is JsonParseException || e is JSONException) {
                return ApiException(
                    CODE_JSON_PARSE_ERROR,
                    "解析错误"
                )
            }

            // Any throwable not matched above, for example a NullPointerException, ends here as
            // CODE_SERVER_ERROR.
            return ApiException(CODE_SERVER_ERROR, "系统错误")
        }
    }

    val errorCode: Int

    override val message: String

    override val cause: Throwable?

    constructor(errorCode: Int, message: String, cause: Throwable? = null) : super(
        message,
        cause
    ) {
        this.errorCode = errorCode
        this.message = message
        this.cause = cause
    }

    /**
     * The code is stored as a decimal string, so CODE_TIMEOUT gives "4080". That never equals "0",
     * so ok() on the result is false, and id holds the current time in milliseconds.
     */
    fun <T> toResponse(): BaseResp<T> {
        return BaseResp<T>().apply {
            code = errorCode.toString()
            msg = this@ApiException.message
            id = System.currentTimeMillis().toString()
            data = null
        }
    }
}
