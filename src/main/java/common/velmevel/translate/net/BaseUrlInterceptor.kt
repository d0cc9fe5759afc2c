/*
 * Rewrites each outgoing request URL by replacing a leading prefix that matches one of the map's
 * values with that value's key, then sends the rebuilt request on down the chain.
 */
package common.velmevel.translate.net

import java.util.HashMap
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.text.replaceFirst
import kotlin.text.startsWith

class BaseUrlInterceptor(private val baseUrls: Map<String, String>) : Interceptor {

    private val baseUrlMap = HashMap<String, String>()

    init {
        baseUrlMap.putAll(baseUrls)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val oldUrl = request.url.toString()
        val newUrl = getNewUrl(oldUrl)
        return chain.proceed(request.newBuilder().url(newUrl).build())
    }

    private fun getNewUrl(oldUrl: String): HttpUrl {
        for ((key, value) in baseUrlMap) {
            if (oldUrl.startsWith(value)) {
                // The startsWith check makes replaceFirst swap exactly that prefix; !! throws if
                // the result does not parse as an HTTP URL.
                return oldUrl.replaceFirst(value, key).toHttpUrlOrNull()!!
            }
        }
        return oldUrl.toHttpUrlOrNull()!!
    }

}
