/*
 * Backs the file-translation history screen by loading the translated-document list from the
 * server, deleting chosen entries locally and remotely, and fetching a translated file to disk,
 * with results published through LiveData. Each operation runs in viewModelScope and shows the
 * base class's loading indicator around its work. Local files live under
 * path/file_translate/<type>/<fileName>, and isInsideDir checks each such path before a file is
 * read or removed. Observers read the list from history, the ready file from filePath and the
 * deletion outcome from deleteSuccess.
 */
package com.mirevel.baiguotong.modules.file.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.apiCall
import com.mirevel.baiguotong.api.apiDownloadCall
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.file.model.FileTranslate
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject

class FileTranslateHistoryViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val historyList = MutableLiveData<List<FileTranslate>>()

    private val filePathLiveData = MutableLiveData<String>()

    val filePath: LiveData<String> = filePathLiveData

    val history: LiveData<List<FileTranslate>> = historyList

    /**
     * Set to true when the server accepts a deletion and false when it refuses; an exception
     * leaves it unset.
     */
    var deleteSuccess = MutableLiveData<Boolean>()

     fun getDocuments() {
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    showLoading()
                    // apiCall switches to the IO dispatcher itself
                    val result = withContext(Dispatchers.IO) { getDocumentsApiCall(null) }
                    if (result.ok()) {
                        result.data?.forEach {
                            // Only entries with status 2 get an errorMsg, looked up from their
                            // numeric errorCode; other entries pass through unchanged.
                            if (it.status == 2) {
                                it.errorMsg = ErrorCodesUtil.getInstance().getErrorMsg(
                                    it.errorCode.toString()
                                )
                            }
                        }
                        // The list is published only on an ok result, so a failed call or an
                        // exception keeps the previous list while finally still hides the loading
                        // indicator.
                        historyList.postValue(result.data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    hideLoading()
                }
            }
    }

    fun deleteFile(fileIds: List<FileTranslate>, path: String) {
        viewModelScope.launch {
            try {
                showLoading()
                val map = HashMap<String, Any>()
                val deleteFileIds = ArrayList<Long>()
                withContext(Dispatchers.IO) {
                    // distinct() compares entries with equals, so a repeated entry contributes its
                    // id once to the request.
                    val distinctDeleteFileIds = fileIds.distinct()
                    distinctDeleteFileIds.forEach {
                        deleteFileIds.add(it.id)
                        //删除本地文件
                        val baseDir =
                            "$path${File.separator}file_translate${File.separator}target"
                        val completePath = "$baseDir${File.separator}${it.fileName}"
                        val file = File(completePath)
                        // Names that resolve outside the target folder, such as "../a.pdf", are
                        // skipped here, yet the download record below is deleted whether or not a
                        // file was removed.
                        if (isInsideDir(File(baseDir), file) && file.exists() && file.isFile) {
                            file.delete()
                        }
                        //删除本地文件下载表
                        val db = DatabaseManager.db
                        db.fileUpLoadDao.deleteById(it.id)
                    }
                }
                map["fileIds"] = deleteFileIds
                // Local files and records are already gone before this request, so they stay
                // deleted even when the server refuses.
                val result = withContext(Dispatchers.IO) { deleteFileApiCall(null, map) }
                Log.d("文件历史","删除文件data==" + Gson().toJson(result))
                withContext(Dispatchers.Main) {
                    if (result.ok()) {
                        deleteSuccess.postValue(true)
                    } else {
                        deleteSuccess.postValue(false)
                        hideLoading()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun downloadDocuments(fileId: Long, type: String, path: String, fileName: String) {
        viewModelScope.launch {
            try {
                showLoading()
                val baseDir = "$path${File.separator}file_translate${File.separator}$type"
                val completePath = "$baseDir${File.separator}$fileName"
                // A path that resolves outside baseDir stops the download without publishing any
                // path.
                if (!isInsideDir(File(baseDir), File(completePath))) {
                    hideLoading()
                    return@launch
                }
                // A file named "unknown" is never served from disk and is always downloaded again.
                if (fileName != "unknown") {
                    //判断是否存在
                    val file = File(completePath)
                    if (FileConvertUntil.isExistsFile(file)) {
                        filePathLiveData.value = completePath
                        return@launch
                    }
                }
                val call = Api.get().downloadDocuments(fileId,type)
                // apiDownloadCall writes the body to disk on the IO dispatcher
                apiDownloadCall(call, path, fileName, type)
                // Reached only when apiDownloadCall returns without throwing; an exception skips
                // publishing and hides the indicator.
                filePathLiveData.value = completePath
                Log.d("文件路径-->", "downFilePath")
            } catch (e: Exception) {
                e.printStackTrace()
                hideLoading()
            }
        }
    }

    /**
     * Both paths are canonicalized, so with baseDir /d/file_translate/target the name "../a.pdf"
     * becomes /d/file_translate/a.pdf and fails the prefix test. The added separator stops a
     * sibling such as target2 from matching, and any canonicalization error yields false.
     */
    private fun isInsideDir(baseDir: File, file: File): Boolean {
        return runCatching {
            val base = baseDir.canonicalFile.path
            file.canonicalFile.path.startsWith(base + File.separator)
        }.getOrDefault(false)
    }

}
