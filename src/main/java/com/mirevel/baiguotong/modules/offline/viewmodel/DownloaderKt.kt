/*
 * Helpers for offline packages and logs: unzip picks one of two extractors by API level, and each
 * streams a zip entry by entry into a folder, skips entries that resolve outside it and skips
 * files already present at the right size, writing files through extractFile. compressLogFile
 * wraps a single file into a zip beside it, while zipFolder gathers non-empty files into a zip in
 * the app cache directory, adding each through zipFiles. Failures show up as false from the unzip
 * functions, null from zipFolder, and a possibly missing file from compressLogFile.
 */
@file:JvmName("DownloaderKt")

package com.mirevel.baiguotong.modules.offline.viewmodel

import android.os.Build
import android.util.Log
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Shared log tag for this package, also used by Downloader.
 */
const val TAG = "DownloadOfflineViewModel"

/**
 * 解压文件
 * @param zipFilePath zip文件路径
 * @param destDirectory 解压后的文件夹路径
 */
fun unzip(zipFilePath: String, destDirectory: String): Boolean {
    // Build.VERSION_CODES.O is API 26, the first level with java.nio.file, so older devices use
    // the java.io-only extractor.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        unzipAndroidO(zipFilePath, destDirectory)
    } else {
        unzipUnderAndroidO(zipFilePath, destDirectory)
    }
}

/**
 * Errors are logged and rethrown, so a failed entry makes the unzip return false.
 */
fun extractFile(zipIn: ZipInputStream, filePath: String) {
    // Copies only the current entry, since ZipInputStream reports end of stream at the end of each
    // entry; FileOutputStream truncates, so a partly written file is rewritten from its first
    // byte.
    try {
        val fileOutputStream = FileOutputStream(filePath)
        fileOutputStream.use {
        val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
        zipIn.copyTo(bufferedOutputStream)
        bufferedOutputStream.flush()
        fileOutputStream.flush()
        bufferedOutputStream.close()
        fileOutputStream.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.d(TAG, "zip: extractFile e==${e.message}")
        throw e
    }
}

/**
 * Same walk as unzipAndroidO using only java.io; mkdir creates just the last folder level of
 * destDirectory.
 */
fun unzipUnderAndroidO(zipFilePath: String, destDirectory: String): Boolean {
    try {
        // Create the destination directory if it doesn't exist
        val destDir = File(destDirectory)
        if (!destDir.exists()) {
            destDir.mkdir()
        }

        val fileInputStream = FileInputStream(zipFilePath)
        val bufferedInputStream = BufferedInputStream(fileInputStream)
        val zipInputStream = ZipInputStream(bufferedInputStream)
        try {

        var zipEntry: ZipEntry? = zipInputStream.nextEntry
        while (zipEntry != null) {
            val filePath = "$destDirectory/${zipEntry.name}"
            // 跳过指向解压目录之外的条目
            if (!File(filePath).canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
                zipInputStream.closeEntry()
                zipEntry = zipInputStream.nextEntry
                continue
            }
            // Existing files whose length matches the entry size are left untouched, which makes
            // re-running unzip after an interruption act as a resume. Other files are extracted
            // again.
            if (!zipEntry.isDirectory) {
                val targetFile = File(filePath)

// 确保父目录存在
                if (targetFile.parentFile?.exists() == false) {
                    val result = targetFile.parentFile?.mkdirs()
                    if (result == false) {
                        Log.e(TAG, "unzipAndroidO: failed to create $targetFile.parentFile")
                        throw IOException("failed to create $targetFile.parentFile")
                    }
                }

                // 检查目标文件是否存在且非空
                if (targetFile.exists()) {
                    val size = targetFile.length()
                    // ZipEntry.size can be -1 when the local header does not carry it, and then
                    // the file is always extracted again; a 0-byte file is also re-extracted.
                    if (size > 0 && size == zipEntry.size) {
                        Log.d(TAG, "unzipAndroidO:file  $filePath exists length is $size")
                        zipInputStream.closeEntry()
                        zipEntry = zipInputStream.nextEntry
                        continue // 跳过已存在且非空的文件
                    }
                } else {
                    // 创建目标文件
                    File(filePath).createNewFile()
                }
                extractFile(zipInputStream, filePath) // Call the extractFile function
                zipInputStream.closeEntry()
            } else {
                val targetDir = File(filePath)
                if (targetDir.exists()) {
                    // A directory entry is skipped only if it already holds a child with nonzero
                    // length; its files are separate entries and are still checked one by one.
                    val fileSize = targetDir.listFiles()?.firstOrNull { it.length() > 0 }
                    if (fileSize != null && fileSize.exists()) {
                        Log.d(
                            TAG,
                            "unzipAndroidO:dir  $filePath  exists size is ${targetDir.length()}"
                        )
                        zipInputStream.closeEntry()
                        zipEntry = zipInputStream.nextEntry
                        continue // 跳过已存在的目录
                    }
                }
                // 创建目录
                targetDir.mkdir()
            }
            zipInputStream.closeEntry()
            zipEntry = zipInputStream.nextEntry
        }
        } finally {
        // Runs on success and on exceptions, closing the outermost stream first.
        zipInputStream.close()
        bufferedInputStream.close()
        fileInputStream.close()
        }


        // Any exception, including one rethrown from extractFile or a failed mkdirs, ends the walk
        // and yields false, leaving already extracted files in place.
        return true

    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}


fun unzipAndroidO(zipFilePath: String, destDirectory: String): Boolean {
    try {
        val destDir = Paths.get(destDirectory)
        if (Files.notExists(destDir)) {
            Files.createDirectories(destDir) // 确保计算机上存在目标路径
        }
        val inputStream = Files.newInputStream(Paths.get(zipFilePath))
        val zipInputStream = ZipInputStream(inputStream)
        try {
        var entry: ZipEntry? = zipInputStream.nextEntry
        while (entry != null) {
            val filePath = "$destDirectory/${entry.name}"
            Log.d(TAG, "unzipAndroidO filePath : $filePath  size is ${entry.size}")
            // 跳过指向解压目录之外的条目
            if (!File(filePath).canonicalPath.startsWith(File(destDirectory).canonicalPath + File.separator)) {
                zipInputStream.closeEntry()
                entry = zipInputStream.nextEntry
                continue
            }
            if (!entry.isDirectory) {
                val file = File(filePath)
                // 确保父目录存在
                if (file.parentFile?.exists() == false) {
                    val result = file.parentFile?.mkdirs()
                    if (result == false) {
                        Log.e(TAG, "unzipAndroidO: failed to create $file.parentFile")
                        throw IOException("failed to create $file.parentFile")
                    }
                }

                // 检查目标文件是否存在且非空
                if (file.exists()) {
                    val size = file.length()
                    if (size > 0 && size == entry.size) {
                        Log.d(TAG, "unzipAndroidO:file  $filePath exists length is $size")
                        zipInputStream.closeEntry()
                        entry = zipInputStream.nextEntry
                        continue // 跳过已存在且非空的文件
                    }
                } else {
                    // 创建目标文件
                    File(filePath).createNewFile()
                }
                extractFile(zipInputStream, filePath) // Call the extractFile function
            } else {
                val dirPath = Paths.get(filePath)
                // Unlike the pre-O branch, this checks Files.size of the directory itself rather
                // than looking at its children.
                if (Files.exists(dirPath) && Files.size(dirPath) > 0) {
                    Log.d(
                        TAG,
                        "unzipAndroidO:dir  $filePath  exists size is ${Files.size(dirPath)}"
                    )
                    zipInputStream.closeEntry()
                    entry = zipInputStream.nextEntry
                    continue // 跳过已存在的目录
                }
                // 创建目录
                Files.createDirectories(dirPath)
            }
            // Reached after extraction and directory creation; the skip branches advance on their
            // own.
            zipInputStream.closeEntry()
            entry = zipInputStream.nextEntry
        }
        } finally {
        zipInputStream.close()
        inputStream.close()
        }
        return true

    } catch (e: Exception) {
        Log.d(TAG, "unzipAndroidO:dir  ${e.message} ")
        e.printStackTrace()
        return false

    }

}

/**
 * Strips one known suffix so "a.log" becomes "a.zip" next to it, while an unlisted type such as
 * "b.csv" becomes "b.csv.zip"; the entry inside keeps the full original name.
 */
fun compressLogFile(file: File): File {
    // 去除文件名的后缀
    var fileName = file.name
    if (file.name.endsWith(".txt")) {
        fileName = file.name.replace(".txt", "")
    } else if (file.name.endsWith(".pdf")) {
        fileName = file.name.replace(".pdf", "")
    } else if (file.name.endsWith(".srt")) {
        fileName = file.name.replace(".srt", "")
    } else if (file.name.endsWith(".mp3")) {
        fileName = file.name.replace(".mp3", "")
    } else if (file.name.endsWith(".log")) {
        fileName = file.name.replace(".log", "")
    }
    val zipfile = File(file.parentFile.absolutePath + "/" + fileName + ".zip")
    // FileOutputStream truncates, so an older zip with the same name is overwritten.
    val fos = FileOutputStream(zipfile)
    val zipOut = ZipOutputStream(BufferedOutputStream(fos))
    // Exceptions are printed and the partial zip is deleted, so the returned File may be missing.
    try {
        val zipEntry = ZipEntry(file.name)
        zipOut.putNextEntry(zipEntry)

        val fis = FileInputStream(file)
        var count: Int
        val bytes = ByteArray(1024)
        fis.use {
        // read returns -1 at end of file, which ends the loop; each pass copies at most 1024
        // bytes.
        while ((fis.read(bytes).also { count = it }) > 0) {
            zipOut.write(bytes, 0, count)
        }
        }
        zipOut.flush()
        zipOut.closeEntry()
        // Closing the ZipOutputStream writes the zip's central directory and closes the buffered
        // stream and fos beneath it.
        zipOut.close()
        fos.flush()
        fis.close()
        fos.close()
    } catch (e: Exception) {
        e.printStackTrace()
        runCatching { zipOut.close() }
        runCatching { fos.close() }
        zipfile.delete()
    }
    return zipfile
}

/**
 * 把列表中大于0kb的文件压缩到缓存目录下的zip文件
 * */
fun zipFolder(zipFileName: String, fileList: List<File?>): File? {
    // Stays null if the cache path cannot be built, and the function also returns null after any
    // exception.
    var outputFile: File? = null
    try {
        outputFile =
            File(BaiGuoTongApplication.getInstance().cacheDir.absolutePath + "/" + zipFileName + ".zip")
        // Deleting first keeps files from an earlier run out of the new archive.
        if (outputFile.exists()) {
            outputFile.delete()
        }
        val zipOutputSteam =
            ZipOutputStream(FileOutputStream(outputFile.absolutePath))
        zipOutputSteam.use {
        for (file in fileList) {
            // 只拷贝大于0kb的文件，也就不包括内容为空、文件大小为0kb的文件了
            if (file != null && file.isFile && file.length() > 0) {
                // Entries are named by file name alone, so two files with the same name make
                // putNextEntry throw a ZipException and zipFolder returns null.
                zipFiles(file, zipOutputSteam)
            }
        }
        // finish writes the central directory; the close calls after it and from use leave the
        // stream closed either way.
        zipOutputSteam.finish()
        zipOutputSteam.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }

    return outputFile
}

/**
 * Adds one flat entry and copies the file in 4 KB chunks; use closes the input file even if
 * writing fails.
 */
@Throws(IOException::class)
private fun zipFiles(file: File, zipOutputSteam: ZipOutputStream) {
    val zipEntry = ZipEntry(file.name)
    val fileIns = FileInputStream(file)
    fileIns.use {
    zipOutputSteam.putNextEntry(zipEntry)
    val bs = ByteArray(1024 * 4)
    var bytesRead = 0
    while ((fileIns.read(bs).also { bytesRead = it }) != -1) {
        zipOutputSteam.write(bs, 0, bytesRead)
    }
    zipOutputSteam.closeEntry()
    }
}
