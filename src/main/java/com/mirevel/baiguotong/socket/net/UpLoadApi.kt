/*
 * Retrofit suspend endpoint posting a caller-built body to statistic/uploadHistory, returning the
 * server reply wrapped in ResponseResult.
 */
package com.mirevel.baiguotong.socket.net

import com.mirevel.baiguotong.api.ResponseResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface UpLoadApi {

    /**
     *  功能描述: 上传统计云端历史记录
     */
    @POST("statistic/uploadHistory")
    suspend fun uploadCloudHistoryList(@Body body: RequestBody): ResponseResult<Any>
}
