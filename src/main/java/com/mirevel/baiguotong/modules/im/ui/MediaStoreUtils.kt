/*
 * Copies an image stream into the shared Pictures/<package name> folder and reads back the newest
 * gallery image. On API 29 and up the save inserts a MediaStore row and writes through the
 * resolver's output stream; below that it writes a plain file and asks the media scanner to index
 * it. Both paths copy through saveFile, which closes both streams. scanLocalImg reports the newest
 * image through MediaStoreCallback only when it was taken within MMKVConstant.minute_1 of now.
 */
package com.mirevel.baiguotong.modules.im.ui

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object MediaStoreUtils {

    /**
     * 将图片保存到公共图库
     * @param context 上下文
     * @param inputStream 输入流
     * @param fileName 用户自定义的文件名
     * @return 返回图片的URI
     */
    fun saveImageToMediaStore(context: Context, inputStream: InputStream, fileName: String): Uri? {
        // Any exception not handled inside makes the method return null, so a non-null result
        // always means saveFile reported success.
        try {
            var imageUri: Uri? = null
            var saveState = false
            //判断是否高于等于API 29,是的话就用新的API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //创建图库里面的属性
                val values = ContentValues().apply {
                    //更改图片名字,这里的名字就是用户自定义的名字
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    //更改加入图库的时间
                    put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                    //更改图片的存放路径
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/" + context.packageName
                    )
                    //更改图片创建时间
                    put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
                }

                // insert creates the gallery row and returns its content Uri, or null when the
                // resolver refuses it.
                var uri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )
                // A null Uri triggers exactly one more insert with the same values; if that is
                // also null nothing is written and the method returns null.
                if (uri == null) {
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)

                    uri = context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                    )
                }

                if (uri != null) {
                    // A null stream leaves saveState false, so the inserted row's Uri is not
                    // returned.
                    val outputStream: OutputStream? = context.contentResolver.openOutputStream(uri)
                    //开始读写
                    if (outputStream != null) {
                        // saveFile closes inputStream as well, so the caller must not read from it
                        // afterwards.
                        saveState = saveFile(inputStream, outputStream)
                    }
                }
                //允许null
                imageUri = if (saveState) {
                    uri
                } else {
                    null
                }
                //如果不高于API29
            } else {
                //路径跟上面一样
                val image =
                    File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/" + context.packageName    //即:storage/emulated/0/Pictures/包名/
                    )
                //判断该文件夹存不存在，不存在就创建
                if (!image.exists()) {
                    // mkdir creates only this last folder and its result is ignored; if the folder
                    // still is missing, FileOutputStream throws and the outer catch returns null.
                    image.mkdir()
                }
                //新建file
                val outImage = File(image, fileName)
                //写入文件
                saveState = saveFile(
                    inputStream,
                    FileOutputStream(outImage)
                )
                if (!saveState) {
                    return null
                }
                //更新图库
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(outImage.absolutePath),
                    null,
                    null
                )
                //获得文件Uri
                imageUri = Uri.fromFile(outImage)
            }
            return imageUri

        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Copies in chunks of at most 2048 bytes, e.g. 2048, 2048 and 904 for a 5000-byte stream,
     * until read returns -1. Returns false when copying throws an IOException, and also when
     * closing either stream throws, even after a complete copy.
     */
    private fun saveFile(inputStream: InputStream, outputStream: OutputStream): Boolean {
        try {
            val bis = BufferedInputStream(inputStream)
            val buffer = ByteArray(2048)
            var bytes = bis.read(buffer)
            while (bytes != -1) {
                outputStream.write(buffer, 0, bytes)
                bytes = bis.read(buffer)
            }
            outputStream.flush()
        } catch (e: IOException) {
            //保存失败
            return false
        } finally {
            // If closing the output throws, the input is still closed.
            try {
                try {
                    outputStream.close()
                } finally {
                    inputStream.close()
                }
            } catch (e: Exception) {
                //不用关心
                return false
            }
        }
        //保存成功
        return true
    }

    /**
     * Queries every external image newest first but looks only at the first row, so the callback
     * fires at most once, synchronously, and not at all for a null or empty cursor.
     */
    fun scanLocalImg(context: Context, scanResult: MediaStoreCallback) {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN
        )
        // Ordering is by DATE_ADDED, in seconds, while the age test below uses DATE_TAKEN, in
        // milliseconds.
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        val query = context.contentResolver.query(collection, projection, null, null, sortOrder)
        query?.let {
            //从最新的一张图片扫描起
            if (query.moveToFirst()) {
                val idColumn = query.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val nameColumn =
                    query.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)

                val id = query.getInt(idColumn)
                val name = query.getString(nameColumn)

                // The item Uri is the collection Uri with the id appended as a path segment, e.g.
                // id 42 adds /42.
                val contentUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon()
                    .appendPath(id.toString()).build()

                //文件的创建时间
                val createTime = query.getLong(
                    query.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)
                )
                // Age is now minus DATE_TAKEN in milliseconds; the API 29 save path writes
                // DATE_TAKEN as the current time, so a just-saved image passes.
                if (System.currentTimeMillis() - createTime < MMKVConstant.minute_1) {
                    val result = LocalSourceBean()
                    result.sourceId = id.toString()
                    result.sourceUrl = contentUri.toString()
                    result.sourceName = name
                    scanResult.callBack(result)
                }
            }
            query.close()
        }
    }
}
