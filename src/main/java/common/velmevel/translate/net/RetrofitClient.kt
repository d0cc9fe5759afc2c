/*
 * Builds Retrofit instances aimed at Constant.gateWay that share the OkHttp client from
 * OkHttpClientHelper and one Moshi converter with Kotlin reflection adapters.
 */
package common.velmevel.translate.net

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import common.velmevel.translate.Constant

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitClient private constructor() {


    companion object {

        private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()


        /**
         * Each call builds a new Retrofit instance; the private constructor leaves the companion
         * as the only way in.
         */
        fun create(): Retrofit {
            return Retrofit.Builder()
                .baseUrl(Constant.gateWay)
                .client(OkHttpClientHelper.httpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
        }

    }

}
