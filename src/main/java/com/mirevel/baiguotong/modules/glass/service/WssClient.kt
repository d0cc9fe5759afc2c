/*
 * Receives binary WebSocket frames, each an id plus a 640 by 360 image plane, converts the plane
 * to a grayscale bitmap and passes both to the offline OCR engine on an IO coroutine. connect must
 * run first and opens the socket with a 60-second ping; the other callbacks only log. release
 * cancels the shared scope, then closes the socket.
 */
package com.mirevel.baiguotong.modules.glass.service

import android.graphics.Bitmap
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.utils.SystemUtil
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.OcrResult
import java.nio.IntBuffer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import velmevel.offline.translate.OfflineOcr

class WssClient {
    private val TAG = "WssClient"

    private var wss: WebSocket? = null

    private var gson = Gson()
    private var hasOpen = false

    var ocrTranslate: OfflineOcr? = null
    private var url: String? = null

    /**
     * Shared by all OCR launches; once release cancels it, later launches never run.
     */
    private var coroutineScope = CoroutineScope(Dispatchers.IO)

    fun connect(mWbSocketUrl: String) {
        url = mWbSocketUrl
        // Each call builds a new client and socket and overwrites wss, so send and release act on
        // the latest one.
        wss = OkHttpClient.Builder()
            .pingInterval(60, TimeUnit.SECONDS)
            .build().newWebSocket(Request.Builder().url(mWbSocketUrl).build(), wssListener)
        Log.e(TAG, "initTranslate: $mWbSocketUrl")
    }

    private var wssListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            hasOpen= true
            Log.d(TAG, "onOpen: $webSocket  $response")
        }

        override fun onMessage(
            webSocket: WebSocket,
            text: String
        ) {
            Log.d(TAG, "onMessage: $webSocket  $text")
        }

        override fun onMessage(
            webSocket: WebSocket,
            bytes: ByteString
        ) {
            Log.d(TAG, "onMessage: $webSocket  $bytes")

            // The first 13 bytes carry the frame id, the rest is the Y-plane image data
            if (bytes.size < 13 + 640 * 360) {
                // Example: 13 + 640 * 360 = 230413, so a 230412-byte frame stops here; longer
                // frames pass, but only the first 230400 image bytes are converted.
                Log.e(TAG, "onMessage: frame too short ${bytes.size}")
                return
            }
            val id = bytes.substring(0, 13).utf8()
            val data = bytes.substring(13, bytes.size)

            Log.e(TAG, "onMessage ggg: ${SystemUtil.formatDate(id)}")

            // OCR runs off the socket callback thread; with no ocrTranslate set the frame is
            // dropped silently.
            coroutineScope.launch(Dispatchers.IO) {
                ocrTranslate?.translateOcr(
                    id,
                    imageToGrayscaleBitmap(data.toByteArray(), 640, 360),
                    0
                )
            }
        }

        override fun onClosing(
            webSocket: WebSocket,
            code: Int,
            reason: String
        ) {
            Log.e(TAG, "onClosing: $webSocket $code $reason")
        }

        override fun onClosed(
            webSocket: WebSocket,
            code: Int,
            reason: String
        ) {
            Log.e(TAG, "onClosed: $webSocket $code $reason")
        }

        override fun onFailure(
            webSocket: WebSocket,
            t: Throwable,
            response: Response?
        ) {
            Log.e(TAG, "onFailure: $webSocket $t $response")
        }
    }


    /**
     * Only an OcrResult sends its source text over the socket; null and other results are just
     * logged, and a send error is caught.
     */
    private fun onBaseResult(baseResult: BaseResult?) {
        if (baseResult != null) {
            if (baseResult is OcrResult) {
                try {
                    val send = wss?.send(baseResult.source)
                    Log.d(TAG, "onBaseResult: $send")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "onBaseResult: ${e.message}")
                }
            }
        }
        Log.d(TAG, "onBaseResult: $baseResult")
    }


    /**
     * Needs at least width * height bytes of yData in row order; equal color channels keep each
     * pixel gray whatever channel order the raw buffer copy uses.
     */
    fun imageToGrayscaleBitmap(yData: ByteArray, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // 创建像素数组
        val pixels = IntArray(width * height)
        // 将 Y 通道的数据转换为灰度图像素
        for (i in pixels.indices) {
            // Masking undoes sign extension, so byte 0x80 gives gray 128 and pixel 0xFF808080,
            // opaque mid gray.
            val gray = yData[i].toInt() and 0xFF
            pixels[i] = (0xFF shl 24) or (gray shl 16) or (gray shl 8) or gray
        }
        // 设置像素数据到 Bitmap
        bitmap.copyPixelsFromBuffer(IntBuffer.wrap(pixels))
        return bitmap
    }


    fun release() {
        try {
            // Cancelling first stops pending OCR work; exceptions from either step are only
            // printed.
            coroutineScope.cancel()
            wss?.close(3001, "close by client normal")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
