/*
 * Defines the generic response envelope for API calls, plus suspend helpers that run a call on the
 * IO dispatcher and shape its result. apiCall and apiCallNoTips turn thrown errors into failed
 * envelopes via ApiException. They also cancel their own scope when the code is empty or 401.
 * apiCallSpecial returns null on any error instead. apiDownloadCall streams a response body into a
 * file.
 */
package common.velmevel.translate.net

import android.util.Log
import com.google.gson.Gson
import common.velmevel.translate.Constant
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class BaseResp<T> {
    var data:T? = null
    var code:String = ""
    var msg:String? =""
    var id:String? = ""

    /**
     * Success means the code string is exactly "0", so "00" or "200" count as failure.
     */
    fun ok(): Boolean {
      return code == "0"
    }

}

suspend fun <T : Any> apiCall(call: suspend CoroutineScope.() -> BaseResp<T>): BaseResp<T> {
    return withContext(Dispatchers.IO) {
        val baseResp = try {
            val resp = call()
            Log.i("BaseResp onResponse", "--onResponse: " + Gson().toJson(resp))
            resp
        } catch (throwable: Throwable) {
            Log.e("BaseResp", "apiCall: " + throwable.message)
            // Returns from withContext directly, so the code checks below never run for converted
            // errors.
            return@withContext ApiException.build(throwable).toResponse()
        }
        try {
            // cancel() cancels this withContext coroutine, so the caller sees a
            // CancellationException instead of the envelope. A non-numeric code such as "abc"
            // makes toInt throw; the catch below prints it, and the envelope is still returned.
            if (baseResp.code.isEmpty() || baseResp.code.toInt() == 401) {
                cancel()
            } else if (baseResp.code == "4007" || baseResp.code == "1214" || baseResp.code == "1215") {
                // 这些code直接返回，不做处理
            } else {
                if (!baseResp.ok()) {
                    withContext(Dispatchers.Main) {
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext baseResp
    }
}

suspend fun <T : Any> apiCallNoTips(call: suspend CoroutineScope.() -> BaseResp<T>): BaseResp<T> {
    return withContext(Dispatchers.IO) {
        val baseResp = try {
            call()
        } catch (throwable: Throwable) {
            return@withContext ApiException.build(throwable).toResponse()
        }
        // Same code rule as apiCall, but there is no response log and no try around toInt, so a
        // non-numeric code throws out of this function.
        if (baseResp.code.isEmpty() || baseResp.code.toInt() == 401) {
            Log.e("ApiCaller", "request auth invalid")
            cancel()
        }
        return@withContext baseResp
    }
}

// api调用结果处理：不处理auth，也不提示错误；异常时返回null
suspend fun <T : Any> apiCallSpecial(call: suspend CoroutineScope.() -> T): T? {
    return withContext(Dispatchers.IO) {
        try {
            val result = call()
            Log.d("ApiCaller", "apiCall: $result")
            return@withContext result
        } catch (throwable: Throwable) {
            // Any Throwable, including a CancellationException, is caught here and reported as
            // null.
            Log.e("ApiCaller", "request error", throwable)
            return@withContext null
        }
    }
}

/**
 * Writes the body to path/FILE_PATH/type/outputFile; a failure is printed and thrown on to the
 * caller, as the file may be missing or partial.
 */
suspend fun apiDownloadCall(body: ResponseBody, path: String, outputFile: String, type: String) {

    withContext(Dispatchers.IO) {
        (try {
            body.contentLength()
            val input = body.byteStream()

            val dest = File(path, Constant.FILE_PATH + "/" + type)
            // mkdirs also creates any missing parent directories such as path/FILE_PATH.
            if (!dest.exists()) dest.mkdirs()

            // An existing file with the same name is overwritten, since FileOutputStream truncates
            // by default.
            val output = FileOutputStream(File(dest.path, outputFile))
            val data = ByteArray(8192)
            var count = 0

            val inputStream = BufferedInputStream(input, 8 * 1024)
            try {
                // read returns the number of bytes placed in data, or -1 at end of stream. Only
                // count bytes are written, so a final chunk of 100 bytes writes exactly 100.
                while (inputStream.read(data, 0, 8 * 1024).also { count = it } != -1) {
                    output.write(data, 0, count)
                }
                Log.d("FileTranslateViewModel", "apiDownloadCall: aaa")
            } finally {
                // All three streams are closed in finally, whether or not the copy succeeds.
                inputStream.close()
                output.close()
                input.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        })
    }
}
