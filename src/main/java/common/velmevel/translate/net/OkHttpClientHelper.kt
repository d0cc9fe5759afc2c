/*
 * Builds one shared OkHttp client that runs AuthInterceptor and then basic-level request logging
 * on every call.
 */
package common.velmevel.translate.net

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OkHttpClientHelper {

    /**
     * Read as seconds for the connect, read and write timeouts, so each phase may wait up to one
     * minute.
     */
    private const val TIMEOUT = 60L
    val httpClient: OkHttpClient = OkHttpClient().newBuilder()
        .addInterceptor(AuthInterceptor())
        .addInterceptor(
            HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC))
        .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
        .build()


}
