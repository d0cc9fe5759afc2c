/*
 * Downloads an archive from downLoadUrl into file, replacing any earlier copy, then unpacks it
 * into the file's own directory. After a successful unpack, viewModel.isDownUnZipSuccess checks
 * viewModel.absolutePath. If unpacking fails, that directory is deleted and the "so_offline"
 * preference is set to 0. Any exception in the request or the copy also sets "so_offline" to 0. A
 * response that is not successful writes nothing and leaves the preference as it was.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.offline.model.DownLoadUrl

import common.velmevel.util.SPUtil

import java.io.File

// 下载so库文件
suspend fun realDownloadSo(
    file: File, downLoadUrl: DownLoadUrl, viewModel: DownloadOfflineViewModel
) {
    try {
        Log.d("开始检测SO库", "realDownloadSo---开始--}")
        // The old file is removed first so the new copy starts from an empty file.
        if (FileConvertUntil.isExistsFile(file)) {
            FileConvertUntil.deleteFile(file);
        }
        val response = Api.get().downOfflineFile(downLoadUrl.url, downLoadUrl.authorization, downLoadUrl.date);

        if (response.isSuccessful) {
            try {
                val body = response.body()!!;
                // Both streams are closed by use even if a read or write throws; the loop copies
                // 4096 bytes at a time until read returns -1.
                body.byteStream().use { inputStream ->
                file.outputStream().use { outputStream ->
                val buffer = ByteArray(4096);
                var read: Int;
                read = inputStream.read(buffer);
                while (read != -1) {
                    outputStream.write(buffer, 0, read);
                    read = inputStream.read(buffer);
                };
                outputStream.flush();
                outputStream.close();
                inputStream.close();
                }
                }
                val absolutePath = file.path;
                // A file with no parent directory makes the !! throw, and the catch below handles
                // it.
                val path1 = file.parent!!;
                Log.d("开始检测SO库", "realDownloadSo下载成功了开始解压--;;$absolutePath；$path1",);
                val unZipResult = unzip(absolutePath, path1);
                if (unZipResult) {
                    Log.d("开始检测SO库", "解压成功了--开始校验文件是否符合SO,防止解压失败了--");
                    viewModel.isDownUnZipSuccess(viewModel.absolutePath)
                } else {
                    Log.d("开始检测SO库", "解压失败了--删除文件--");
                    // This deletes viewModel.absolutePath, which is not necessarily the directory
                    // the archive was unpacked into.
                    FileConvertUntil.deleteFileDirectory(viewModel.absolutePath);
                    SPUtil.put("so_offline", 0);
                }
            } catch (e: Exception) {
                e.printStackTrace();
                Log.e(viewModel.TAG, "realDownload error: ${e.message};;realDownloadSo-",);
                SPUtil.put("so_offline", 0);
            }

        }
    }catch (e:Exception){
        e.printStackTrace()
        Log.e(viewModel.TAG,"realDownload error: ${e.message};;realDownloadSo-",);
        SPUtil.put("so_offline",0)
    }
}
