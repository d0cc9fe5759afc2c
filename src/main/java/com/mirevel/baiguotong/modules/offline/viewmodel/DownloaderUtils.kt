/*
 * Downloads a file over HTTP into destFile and resumes from however many bytes the file already
 * holds. The Range header asks the server for the rest; a 206 reply is appended, and any other
 * successful reply rewrites the file from the start. Chunks are read straight into the sink's
 * buffer, and progress is flushed and reported every 200 ms with status 0. Status 1 is sent once
 * the stream ends without cancellation. Failures are rethrown to the caller.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.appendingSink
import okio.buffer
import okio.sink
import java.io.IOException

/**
 * 支持断点续传的下载器，从目标文件已有长度处继续下载
 */
class DownloaderUtils(private val downLoadUrl: String, private val destFile: File,private val onProgress: ((downloadLength: Long, status: Int) -> Unit)? = null) {

    private val client = OkHttpClient()

    suspend fun download() {
        try {
            withContext(Dispatchers.IO) {
                // The starting offset is the number of bytes already on disk. For example, 1000
                // bytes present gives the header bytes=1000-, and progress counts on from 1000.
                var downloadLength = destFile.length()
                val request = Request.Builder()
                    .url(downLoadUrl)
                    .header("Range", "bytes=$downloadLength-")//跳过已下载字节
                    .build()
                client.newCall(request).execute().use {
                    if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                    // A 200 response carries the whole file, so it replaces what is on disk.
                    if (it.code != 206) downloadLength = 0
                    val source = it.body!!.source()
                    // A 206 reply appends after the existing bytes. Any other successful code
                    // truncates the file, which matches the count reset just above.
                    val sink = (if (it.code == 206) destFile.appendingSink() else destFile.sink()).buffer()
                    try {
                        // Reading into the sink's own buffer avoids an extra copy, but the bytes
                        // stay in memory until a flush writes them to the file.
                        val sinkBuffer = sink.buffer//缓冲区
                        var total: Long
                        var lastTime = System.currentTimeMillis()
                        // Each read takes at most 8 KiB. Cancellation also ends the loop, which
                        // leaves the partial file in place for a later resume.
                        while (source.read(sinkBuffer, 1024L * 8).also { total = it } != -1L && isActive) {
                            downloadLength += total

                            // This throttles both the disk flush and the progress callback to once
                            // per 200 ms. The reported length is absolute and includes any resumed
                            // part.
                            if( System.currentTimeMillis() - lastTime >= 200 ){
                                lastTime = System.currentTimeMillis()
                                sink.flush()
                                //UI需要更新的信息进行回调
                                onProgress?.invoke(downloadLength,0)
                                }
                            }

                        // Writes out whatever was read since the last 200 ms tick.
                        sink.flush()
                    } finally {
                        sink.close()
                    }
                    source.close()
                    // A cancelled loop skips this, so status 1 means the stream was read to its
                    // end.
                    if (isActive) {
                        Log.d("DownloadOfflineViewModel", "download: finish ${destFile.absolutePath}")
                        //UI需要更新的信息进行回调
                        onProgress?.invoke(downloadLength,1)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are logged and thrown on to the caller; no status callback is made.
            e.printStackTrace()
            Log.d("下载进度", "下载失败了--e==${e.message}")
            e.printStackTrace()
            throw e
        }
    }
}
