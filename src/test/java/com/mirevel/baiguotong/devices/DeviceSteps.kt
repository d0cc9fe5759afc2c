package com.mirevel.baiguotong.devices

import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.backend.Account
import com.mirevel.baiguotong.start.AppDriver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The app's permission tip ("go and allow") then the system dialog, answered with "allow". */
fun AppDriver.grantPermissionsAsAsked(goAllow: String) {
    if (waitFor(3000) { viewWithText(goAllow) != null }) clickText(goAllow)
    settle(500)
    allowPermissions()
    settle(500)
}

/** A request [a]'s app makes to the back end with their token; the answer's JSON. */
internal fun AppDriver.callAs(a: Account, path: String, body: JSONObject): JSONObject {
    val request = Request.Builder().url("http://${server.customerUrl()}$path").header("access_token", a.accessToken)
        .post(body.toJSONString().toRequestBody("application/json".toMediaType())).build()
    OkHttpClient().newCall(request).execute().use { return JSONObject.parseObject(it.body!!.string()) }
}
