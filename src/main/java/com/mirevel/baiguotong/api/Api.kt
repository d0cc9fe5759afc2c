package com.mirevel.baiguotong.api

import com.mirevel.baiguotong.modules.moment.model.GeoResponse
import com.mirevel.baiguotong.modules.moment.model.PlaceAround
import com.mirevel.baiguotong.socket.net.ApiHeaderInterceptor
import com.mirevel.baiguotong.socket.net.ApiTokenInterceptor
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Holds the Retrofit client for IApi. The base URL is Config.getGateWay(), read again on every
 * get(), so a changed gateway (Config.TYPE or customerUrl) gets a new client.
 */
object Api {

    private const val TIMEOUT = 30L
    private const val GEO_URL = "https://restapi.amap.com/v3/"

    private var retrofit: Retrofit? = null
    private var retrofitUrl: String? = null
    private var api: IApi? = null
    private var apiRetrofit: Retrofit? = null

    /**
     * User and token headers, the 401 refresh, the UI language, and the per-call timeouts that
     * IApi declares as headers.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(ApiHeaderInterceptor())
            .addInterceptor(LanguageInterceptor())
            .addInterceptor(TimeoutInterceptor())
            .addInterceptor(ApiTokenInterceptor())
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    val geo: GeoApi by lazy {
        Retrofit.Builder()
            .baseUrl(GEO_URL)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GeoApi::class.java)
    }

    @Synchronized
    fun get(): IApi {
        val r = retrofit()
        if (r !== apiRetrofit || api == null) {
            api = r.create(IApi::class.java)
            apiRetrofit = r
        }
        return api!!
    }

    /**
     * Another service interface on the gateway client (see ApiService).
     */
    internal fun <S> create(service: Class<S>): S = retrofit().create(service)

    @Synchronized
    private fun retrofit(): Retrofit {
        // Retrofit needs a base URL ending in "/"; the custom gateway (TYPE 1) may lack it.
        val url = Config.getGateWay().let { if (it.endsWith("/")) it else "$it/" }
        retrofit?.let { if (url == retrofitUrl) return it }
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also {
                retrofit = it
                retrofitUrl = url
            }
    }

    private class LanguageInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain) = chain.proceed(
            chain.request().newBuilder().header("uiLang", AppUtil.languageType).build()
        )
    }

    /**
     * Applies the CONNECT_TIMEOUT / READ_TIMEOUT / WRITE_TIMEOUT headers (milliseconds) of a call
     * to its chain and removes them from the request.
     */
    private class TimeoutInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            var next = chain
            request.header("CONNECT_TIMEOUT")?.toIntOrNull()?.let { next = next.withConnectTimeout(it, TimeUnit.MILLISECONDS) }
            request.header("READ_TIMEOUT")?.toIntOrNull()?.let { next = next.withReadTimeout(it, TimeUnit.MILLISECONDS) }
            request.header("WRITE_TIMEOUT")?.toIntOrNull()?.let { next = next.withWriteTimeout(it, TimeUnit.MILLISECONDS) }
            return next.proceed(
                request.newBuilder()
                    .removeHeader("CONNECT_TIMEOUT")
                    .removeHeader("READ_TIMEOUT")
                    .removeHeader("WRITE_TIMEOUT")
                    .build()
            )
        }
    }
}

/**
 * Amap web service: reverse geocoding and places around a point.
 */
interface GeoApi {

    @GET("geocode/regeo")
    suspend fun regeo(@QueryMap params: Map<String, String>): GeoResponse

    @GET("place/around")
    suspend fun searchPlaceAround(@QueryMap params: Map<String, String>): PlaceAround
}
