/*
 * Groups stateless file helpers in one object: turning a content Uri into a local File, checking,
 * creating and deleting files and directories, summing file sizes by suffix, naming video
 * extensions, formatting byte counts, and appending JSON to per-service files in internal storage.
 * uriToFile picks one of two private strategies by API level. From Android Q it reads the stored
 * DATA path, and below Q it copies the content into the cache directory. The existence checks are
 * reused by the deletion, scanning and copy helpers. scanFileLength walks directories on the IO
 * dispatcher and hands each file to scanSonFile for sizing.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.FileUtils
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileConvertUntil {

    /**
     * Uri转文件
     * @param context
     * @param uri
     * @return
     */
    fun uriToFile(context: Context, uri: Uri): File? {

        // The path is not checked for existence; a File is built from whatever string the chosen
        // helper returns.
        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            uriToFileQ(context, uri)
        else
            uriToFileBelowQ(context, uri)
        return if (path == null){
            null
        } else
            File(path)
    }

    private fun uriToFileQ(context: Context, uri: Uri): String? {
        context.contentResolver.query(
            uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null
        )?.use {
            if (it.moveToFirst()) {
                // getColumnIndexOrThrow throws if the cursor lacks the DATA column; a null value
                // falls through to uri.path below.
                val dataPath = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                if (dataPath != null) {
                    return dataPath
                }
            }
        }
        // Reached when there is no cursor, no row or a null path; for a content Uri this is the
        // Uri's path part, not a file system path.
        return uri.path
    }

    private fun uriToFileBelowQ(context: Context, uri: Uri): String? {
        context.contentResolver.query(
            uri, arrayOf(MediaStore.Images.Media.DISPLAY_NAME), null, null, null
        )?.use {
            if (it.moveToFirst()) {
                // Wrapping the display name in File and taking name keeps only its last segment,
                // so "a/b.jpg" becomes "b.jpg".
                val fileName = File(it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))).name
                val distFile = File(context.cacheDir, fileName)
                // The target must lie strictly inside cacheDir; a name such as ".." resolves to
                // cacheDir's parent, so null is returned and nothing is written.
                if (!distFile.canonicalPath.startsWith(context.cacheDir.canonicalPath + File.separator)) {
                    return null
                }
                if (!context.cacheDir.exists()) {
                    context.cacheDir.mkdirs()
                }

                // Copies in 1024-byte chunks, overwriting any earlier file of the same name, and
                // returns the copy's path; a null input stream falls through to return null.
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    FileOutputStream(distFile).use { outputStream ->
                        val buf = ByteArray(1024)
                        var len: Int
                        while (inputStream.read(buf).also { len = it } != -1) {
                            outputStream.write(buf, 0, len)
                        }
                        outputStream.flush()
                        return distFile.absolutePath
                    }
                }
            }
        }
        return null
    }

    /**
     * 已知文件转uri
     * @param context
     * @param file
     */
    fun fileToUri(context: Context, file: File) {
        val projection = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA)
        val cursor = context.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)
        cursor?.use{
            while (it.moveToNext()) {
                var videoid = it.getLong(it.getColumnIndex(MediaStore.Audio.Media._ID))
                val videoTitle = it.getString(it.getColumnIndex(MediaStore.Audio.Media.TITLE))
                val videoUrl = it.getString(it.getColumnIndex(MediaStore.Audio.Media.DATA))

                var listuri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoid)
            }
        }
    }

    /**
     * 根据文件目录新建文件目录
     * @param filePath 文件目录
     */
    fun createFileDirectory(filePath: String): File {
        // Returns the File whether or not mkdirs succeeds; mkdirs also creates missing parent
        // directories.
        val file = File(filePath)
        //判断目录是否存在
        if (!file.exists() || !file.isDirectory) {
            file.mkdirs()
        }
        return file
    }

    /**
     * 判断文件是否存在
     * @param filePath 文件路径
     * @return 存在返回true，否则返回false
     */
    fun isExistsFile(filePath: String)= File(filePath).exists() && File(filePath).isFile

    /**
     * Like isExistsFile, but a zero-byte file also gives false.
     */
    fun isExistsFileAndLength(filePath: String)= File(filePath).exists() &&
            File(filePath).isFile && File(filePath).length() > 0

    /**
     * A null or empty path is rejected before any File is built.
     */
    fun isCheckFile(filePath: String?)= filePath != null && filePath.isNotEmpty() &&
            File(filePath).exists() && File(filePath).isFile

    fun isExistsFile(file: File?) =file != null && file.exists() && file.isFile

    /**
     * 是否存在文件夹
     * @param filePath
     * @return
     */
    fun isExistsDirectory(filePath: String)= File(filePath).exists() && File(filePath).isDirectory

    fun isExistsDirectory(file: File?) =file != null && file.exists() && file.isDirectory

    /**
     * 删除文件夹或者文件夹下的文件
     * @param filePath 文件目录
     */
    fun deleteFileDirectory(filePath: String) {
        val file = File(filePath)
        //判断目录是否存在
        if (file.exists() && file.isDirectory) {
            // Recurses into subdirectories and deletes only files, so the directory tree stays in
            // place; a missing path or a plain file does nothing.
            val files = file.listFiles()
            if (files != null) {
                for (f in files) {
                    //判断是否为文件夹
                    if (f.isDirectory) {
                        deleteFileDirectory(f.absolutePath)
                    } else {
                        f.delete()
                    }
                }
            }
        }
    }

    /**
      只清理子文件夹中的文件，当前目录下的文件保留 */
    fun deleteSonFileDirectory(filePath: String) {
        val file = File(filePath)
        //判断目录是否存在
        if (file.exists() && file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (f in files) {
                    //判断是否为文件夹
                    if (f.isDirectory) {
                        // Only subdirectories are cleared, so files directly in filePath stay and
                        // the subdirectories remain as empty folders.
                        deleteFileDirectory(f.absolutePath)
                    }
                }
            }
        }
    }

    /**
     * 删除文件
     * @param filePath 文件目录
     */
    fun deleteFile(filePath: String): Boolean {
        try {
            val file = File(filePath)
            //判断文件是否存在
            if (file.exists() && file.isFile) {
                // True means the file was found and delete was called; the Boolean from delete is
                // not passed on.
                file.delete()
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
       return false
    }

    fun deleteFile(file: File?): Boolean {
        try {
            //判断文件是否存在
            if (file != null && file.exists() && file.isFile) {
                file.delete()
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
      创建图片文件
     */
    fun createImageFile(context: Context) =
        File(context.cacheDir, "JPEG_${System.currentTimeMillis()}.jpeg")

    fun createImage(context: Context, filePath: String): File {
        return File(filePath, "PNG_${System.currentTimeMillis()}.png")
    }

    /**
        统计目录下指定后缀文件的总大小
     */
    suspend fun scanFileLength(file: File, type: String): Long = withContext(Dispatchers.IO){
        // A missing path or a plain file gives 0.
        if(!isExistsDirectory(file)) return@withContext 0
        var videoFileSize: Long = 0

        val fileList = file.listFiles()
        if(fileList == null || fileList.isEmpty()) return@withContext videoFileSize

        for (sonFile in fileList) {



            if (isExistsFile(sonFile)) {
                // Files are sized by scanSonFile and subdirectories by recursion; the nested
                // withContext stays on the IO dispatcher.
                videoFileSize += FileConvertUntil.scanSonFile(sonFile, type = type)
            } else {
                if (isExistsDirectory(sonFile))
                    videoFileSize += scanFileLength(sonFile, type)
            }
        }

        return@withContext videoFileSize
    }

    fun scanSonFile(file: File, type: String): Long{
        var videoFileSize = 0L

        if(isExistsFile(file)) {

            // A case-sensitive suffix test on the whole path, so type ".mp4" counts "clip.mp4" but
            // not "clip.MP4".
            if(file.absolutePath.endsWith(type)){
                videoFileSize += file.length()
            }
        }

        return videoFileSize
    }

    /*
    复制文件
     */
    fun copyFile(sourcePath: String, destFile: String): Boolean {
        return try {
            if (isCheckFile(sourcePath)) {
                // The result is whatever FileUtils.copyFile returns; a missing source or any
                // thrown exception gives false.
                FileUtils.copyFile(sourcePath, destFile)
            }
            else false
        } catch (e: Exception){
            e.printStackTrace()
            false
        }
    }

    /**
     * Suffix tests ignore case, so "A.MOV" counts as video.
     */
    fun isVideoFile(fileName: String): Boolean
        = fileName.endsWith(".mp4", true) ||
            fileName.endsWith(".avi", true) ||
            fileName.endsWith(".flv", true) ||
            fileName.endsWith(".mov", true)


    /**
     * Any name not ending in .avi, .flv or .mov, including non-video names, maps to ".mp4".
     */
    fun getEndVideoName(fileName: String) = if(fileName.endsWith(".avi", true)){
        ".avi"
    } else if(fileName.endsWith(".flv", true)){
        ".flv"
    } else if(fileName.endsWith(".mov", true)){
        ".mov"
    } else {
        ".mp4"
    }

    /*
     * 根据文件的大小，自动切换对应的文件的大小的单位  KB  MB  GB
     */
    fun getFileSize(size: Long): String {
        val bSize = size.toDouble()
        // A unit steps up only above 1024: 1,572,864 bytes gives 1536 KB, then 1.5 MB, shown as
        // "1.50 MB", while exactly 1,048,576 bytes stays "1024.00 KB".
        val kbSize = size / 1024f
        var rateSize = kbSize
        var sizeLabel = "KB"
        if (kbSize > 1024) {
            val mbSize = kbSize / 1024f
            rateSize = mbSize
            sizeLabel = "MB"
            if (mbSize > 1024) {
                val gbSize = mbSize / 1024f
                rateSize = gbSize
                sizeLabel = "GB"
            }
        }
        Log.d("当前错误内容", "sizeLabel=$sizeLabel")
        // rateSize is above 0 for every positive size, so the byte form only appears for zero or
        // negative input, e.g. 0 gives "0.0 B"; String.format uses the default locale's decimal
        // separator.
        return if (rateSize > 0) {
            String.format("%.2f %s", rateSize, sizeLabel)
        } else "${bSize} B"
    }

    /*
       将json内容追加写入对应服务和语言的文件 */
    @Throws(IOException::class)
    fun writeFile(lxService: LxService, type: Int, json: String, context: Context){

        var writer:  BufferedWriter? = null
        var fw: FileWriter? = null

        try {
            // Type 0 selects the "to" file and every other value the "from" file.
            val LR = if (type == 0) "to" else "from"

            // One file per service id, current AppUtil.languageType and direction, e.g.
            // <id>_<languageType>_to.json in filesDir.
            val path = "${context.filesDir}/${lxService.id()}_${AppUtil.languageType}_${LR}.json"

            val file = File(path)
            if(!isExistsFile(file)){
                val file = File(path)
                file.createNewFile()

            }
            // Append mode adds json after earlier content, with nothing inserted between calls.
            fw = FileWriter(file,true)
            writer = BufferedWriter(fw)
            writer.write(json)


        } catch (e: Exception) {
            e.printStackTrace()
            // The exception is printed and rethrown, so callers still see it; the finally block
            // closes the streams either way.
            throw e
        } finally {
            writer?.flush()
            writer?.close()
            fw?.close()
        }
    }



}
