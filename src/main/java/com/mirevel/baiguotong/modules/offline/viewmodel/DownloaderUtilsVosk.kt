/*
 * Fetches an archive in full, with no resume, and overwrites destFile. It then unzips the archive
 * into offline/vosk/ under the app files directory and deletes it. During the download, progress
 * is flushed and reported every 200 ms with status false. After extraction and a 300 ms pause, a
 * final callback is made. Every Exception is logged and swallowed, so callers are never told about
 * failures.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import common.velmevel.util.SPUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.sink
import okio.buffer

/**
 * Vosk专用下载器：下载完成后解压到 offline/vosk/ 目录并删除压缩包
 */
class DownloaderUtilsVosk(private val downLoadUrl: String, private val destFile: File,private val resources: OfflineResources,private val onProgress: ((downloadLength: Long, status: Boolean) -> Unit)? = null) {

    private val client = OkHttpClient()

    suspend fun download() {
        try {
            withContext(Dispatchers.IO) {
                // The count starts at zero because no Range header is sent and the sink truncates
                // destFile.
                var downloadLength =0L
                Log.d("下载离线包相关问题", "查看此时的下载url： ${downLoadUrl}---destFile:${destFile.toString()}")
                val request = Request.Builder()
                    .url(downLoadUrl)
                    .build()
                client.newCall(request).execute().use {
                    val source = it.body!!.source()
                    val sink = destFile.sink().buffer()
                    val sinkBuffer = sink.buffer//缓冲区
                    var total: Long
                    var lastTime = System.currentTimeMillis()
                    try {
                    // This uses the same 8 KiB reads and 200 ms throttling as the resumable
                    // downloader. Here, the loop also ends early on cancellation.
                    while (source.read(sinkBuffer, 1024L * 8).also { total = it } != -1L && isActive) {
                        downloadLength += total
                        if( System.currentTimeMillis() - lastTime >= 200 ){
                            lastTime = System.currentTimeMillis()
                            sink.flush()
                            //回调
                            onProgress?.invoke(downloadLength,false)
                        }
                    }
                    // When the loop stopped because of cancellation, this throws, so a partial
                    // archive is never unzipped or reported as done.
                    ensureActive()
                    } catch (e: Throwable) {
                        sink.close()
                        throw e
                    }

                    sink.flush()
                    sink.close()
                    source.close()
                    Log.d("下载离线包相关问题", "download: finish ${destFile.absolutePath}")
                    Log.d("文件检查", "文件是否存在: ${destFile.exists()}，大小: ${destFile.length()} 字节")
                    val destFileNativeDir =   destFile.absolutePath
                    // The archive is extracted into the app's files directory under offline/vosk/,
                    // and its zip file is deleted afterwards.
                    val destFilePath =  File(BaiGuoTongApplication.getInstance().filesDir, "offline/vosk/").absolutePath
                    unzip(destFileNativeDir,destFilePath)
                    destFile.delete()
                    delay(300L)
                    //UI需要更新的信息进行回调
                    if( resources.textCode == "en" && SPUtil.get("offline_pre_en",false)){
                        onProgress?.invoke(downloadLength,true)
                    }else{
                        onProgress?.invoke(downloadLength,false)
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation arrives here as an Exception too and is not rethrown. A cancelled or
            // failed download ends with no final callback.
            Log.d("下载离线包相关问题", "下载失败了--e==${e.message}")
            e.printStackTrace()
        }
    }
}
