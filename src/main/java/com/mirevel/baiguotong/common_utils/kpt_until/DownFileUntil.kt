/*
 * Starts an asynchronous download from url into destFile through the shared OkHttpClientManager,
 * with no progress callback. Nothing is done when the download succeeds or fails.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import com.mirevel.baiguotong.socket.net.OkHttpClientManager

import okhttp3.Request

class DownFileUntil {

    fun downFile(url: String, destFile: String) {
        Request.Builder().url(url).build()
        OkHttpClientManager.getInstance()._downloadAsyn(url, destFile, object : OkHttpClientManager.ResultCallback<String>() {
            override fun onError(request: Request, e: Exception) {
            }

            override fun onResponse(response: String?) {
            }
        }, null)
    }
}
