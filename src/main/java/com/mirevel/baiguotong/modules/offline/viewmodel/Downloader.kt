package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log
import com.mirevel.baiguotong.modules.offline.model.DownLoadUrl
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink

class Downloader(
    private val downLoadUrl: DownLoadUrl,
    private val destFile: File,
    private val onProgress: ((downloadedBytes: Long, state: Int) -> Unit)? = null
) {

    private val client = OkHttpClient()

    // 下载文件
    suspend fun download() {
        // Any failure, including a non-2xx response, a missing body or cancellation, is logged and
        // thrown on to the caller; no state callback fires, so the partial file stays on disk for
        // the next resume.
        try {
            withContext(Dispatchers.IO) {
                // 已下载的文件长度
                val fileLength = destFile.length()
                // 创建请求
                val request = Request.Builder()
                    .url(downLoadUrl.url)
                    .header("Range", "bytes=${fileLength}-") // 设置断点续传的起始位置
                    .header("authorization", downLoadUrl.authorization)
                    .header("date", downLoadUrl.date)
                    .build()

                // 执行请求
                val response = client.newCall(request).execute()
                response.use { r ->
                    if (!r.isSuccessful) throw IOException("Unexpected response ${r.code}")
                    val source = r.body!!.source()
                    // Appending rather than overwriting is what makes resume work; the file must
                    // hold only bytes already received from this same URL. A full (non-206) answer
                    // starts the file over.
                    val resumed = r.code == 206
                    val sink = destFile.sink(resumed).buffer()
                    var totalBytesRead = if (resumed) fileLength else 0L
                    var lastProgressTime = System.currentTimeMillis()
                    try {
                    while (true) {
                        // Bytes go straight into the sink's buffer, at most 8192 per read, and
                        // reach the file only on flush.
                        val bytesRead = source.read(sink.buffer, 8192L) // 从 source 读取字节
                        // On cancellation the loop exits and the check after it throws, so a
                        // cancelled download is not reported as finished.
                        if (bytesRead == -1L || !isActive) break // 如果 bytesRead 为 -1，表示已经读取完毕；如果 isActive为false，表示取消下载。
                        totalBytesRead += bytesRead // 更新已读取的总字节数
                        // 每 200ms 发进度
                        if (System.currentTimeMillis() - lastProgressTime >= 200) {
                            lastProgressTime = System.currentTimeMillis()
                            sink.flush() // 写入文件
                            // The count includes bytes from earlier runs, so it can be compared
                            // directly with the full file size.
                            onProgress?.invoke(totalBytesRead, 0) // 发出进度更新（0=下载中）
                        }
                    }
                    ensureActive()
                    } catch (e: Throwable) {
                        sink.close()
                        throw e
                    }

                    sink.flush() // 写入文件
                    sink.close() // 关闭文件流
                    source.close() // 关闭源
                    Log.d(TAG, "download: finish ${downLoadUrl.url}")
                    // State 1 is sent after the file is flushed and closed, so the file is
                    // complete on disk when a listener reads it.
                    onProgress?.invoke(totalBytesRead, 1) // 通知完成（1=完成）
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("Downloader", "下载失败了--e==${e}")
            e.printStackTrace()
            throw e
        }
    }
}
