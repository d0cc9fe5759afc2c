/*
 * Streams a downloaded response body into a file named outPutFile under path/file_translate/type.
 * A failure while copying deletes the partial file and rethrows it to the outer catch. That catch
 * only prints the stack trace, so callers get no error signal.
 */
package com.mirevel.baiguotong.api

import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody

/**
 * 将响应体写入 file_translate/type 目录下的文件。
 */
class ResponseResultApiDownloadCallWriteFileClosure(
    private val body: ResponseBody,
    private val path: String,
    private val type: String,
    private val outPutFile: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val inputStream = body.byteStream()
            val dir = File(path, "file_translate/$type")
            // mkdir creates only the last directory, so path/file_translate must already exist for
            // the file to open.
            if (!dir.exists()) {
                dir.mkdir()
            }
            val file = File(dir.path, outPutFile)
            val fos = FileOutputStream(file)
            val bis = BufferedInputStream(inputStream, 1024 * 8)
            try {
                val buffer = ByteArray(1024 * 8)
                var len: Int
                // len keeps each read's byte count, so only the bytes actually filled are written,
                // and -1 ends the loop at end of stream.
                while ((bis.read(buffer, 0, 1024 * 8).also { len = it }) != -1) {
                    fos.write(buffer, 0, len)
                }
                Log.d("FileTranslateViewModel", "apiDownloadCall: aaa")
            } catch (e: Exception) {
                file.delete()
                throw e
            } finally {
                //下载结束之后，关闭IO流
                bis.close()
                fos.close()
                inputStream.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
