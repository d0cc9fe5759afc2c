/*
 * Declares the Retrofit service for the translation backend. Each suspend method POSTs a
 * caller-built RequestBody to a path relative to the client's base URL and returns the decoded
 * BaseResp wrapper, so callers must serialize the body themselves.
 */
package common.velmevel.translate.api

import common.velmevel.translate.model.TranslateToken
import common.velmevel.translate.model.TranslatorSupplier
import common.velmevel.translate.net.BaseResp

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface TranslateApi {
    @POST("keymanager/app/translate/getTranslator")
    suspend fun getTranslator(@Body body: RequestBody): BaseResp<TranslatorSupplier>

    @POST("keymanager/app/translate/releaseTranslator")
    suspend fun releaseTranslator(@Body body: RequestBody): BaseResp<String>

    @POST("keymanager/app/translate/refreshToken")
    suspend fun refreshTranslateToken(@Body body: RequestBody): BaseResp<TranslateToken>

    @POST("keymanager/app/translate/getVoiceType")
    suspend fun getVoiceType(@Body body: RequestBody): BaseResp<String>

    /**
     * Unlike the other endpoints, this path sits under the statistic prefix rather than
     * keymanager.
     */
    @POST("statistic/billing/billingPerMinute")
    suspend fun billingPerMinute(@Body body: RequestBody): BaseResp<String>
}
