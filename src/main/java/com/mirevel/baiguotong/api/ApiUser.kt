package com.mirevel.baiguotong.api

import com.mirevel.baiguotong.modules.data.bean.User
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Login calls that take the parameter map as the JSON body.
 */
interface ApiUser {

    @POST("iTourUser/login")
    suspend fun login(@Body params: HashMap<String, Any>): ResponseResult<User>

    /**
     * Same login against another address (absolute, or relative to the gateway).
     */
    @POST
    suspend fun login(@Url url: String, @Body params: HashMap<String, Any>): ResponseResult<User>
}
