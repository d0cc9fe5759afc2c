/*
 * Checks that the offline OCR and Google translation model archives are present and extracted,
 * unzipping them on an IO coroutine when needed and reporting the outcome through LiveData.
 * checkResource reads the saved OfflineOcrBean, verifies the archive by its size, unzips it under
 * fileZipPath and saves the outcome before posting to isCheckResource. checkGoogleResource runs
 * zipGoogleResource for the source and target codes and posts their combined result to
 * isCheckGoogle. Set fileZipPath before checkResource runs, because the OCR folder path is built
 * from it; a null value would appear as the text "null" in that path.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.viewmodel.unzip
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineOcrBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OfflineOcrViewModel : BaseViewModel() {

    /**
     * Receives true once the OCR archive is verified and extracted, and false in every other
     * outcome of checkResource.
     */
    val isCheckResource = MutableLiveData<Boolean>()
    /**
     * Receives true only when the models for both codes passed to checkGoogleResource are
     * available.
     */
    val isCheckGoogle = MutableLiveData<Boolean>()
    internal var fileZipPath: String? = null

    fun setFileZipPath(fileZipPath: String) {
        this.fileZipPath = fileZipPath
    }


    /**
     * 校验离线ocr资源
     */
    fun checkResource() {
        doActionInIO {
            val ocrBean = MMKVPreferencesUtils.getParcelable(
                MMKVConstant.OCR_BEAN,
                OfflineOcrBean::class.java
            )
            ocrBean?.let {
                // The archive counts as complete only when its length on disk equals the recorded
                // size: a recorded size of 1000 with a 900-byte file skips straight to posting
                // false.
                if (FileConvertUntil.isCheckFile(it.path) && File(it.path).length() == it.size) {
                    //解压过
                    if (it.zipSuccess == 1) {
                        isCheckResource.postValue(true)
                        return@doActionInIO
                    }
                    //没有解压过
                    val file = File(fileZipPath + "/yd_offline/ocr/model")
                    //解压到指定目录
                    if (!FileConvertUntil.isExistsDirectory(file)) {
                        file.mkdirs()
                    }
                    Log.d("下载OCR", "ocrBean==" + file.absolutePath)
                    if (unzip(
                            ocrBean.path,
                            file.absolutePath
                        )
                    ) {
                        Log.d("下载OCR", "ocrBean==" + file.absolutePath + ";;BBB")
                        //解压成功
                        ocrBean.zipSuccess = 1
                        // Setting downSize equal to size records the download as complete, next to
                        // the extraction flag.
                        ocrBean.downSize = ocrBean.size
                        MMKVPreferencesUtils.putParcelable(MMKVConstant.OCR_BEAN, ocrBean)
                        isCheckResource.postValue(true)
                        return@doActionInIO
                    } else {
                        Log.d("下载OCR", "ocrBean==AAA")
                        // On failure the partial folder and the archive are deleted and the stored
                        // bean is replaced by an empty one, so the resource has to be downloaded
                        // again; execution then falls through to post false.
                        ocrBean.zipSuccess = 0
                        ocrBean.downSize = 0L
                        //删除文件夹
                        FileConvertUntil.deleteFileDirectory(file.absolutePath)
                        //删除Zip文件
                        FileConvertUntil.deleteFile(ocrBean.path)
                        MMKVPreferencesUtils.putParcelable(
                            MMKVConstant.OCR_BEAN,
                            OfflineOcrBean()
                        )
                    }
                }
            }
            // Reached when no bean is stored, when the archive is missing or short, or when
            // extraction failed.
            isCheckResource.postValue(false)
        }
    }


    /**
     * 检测谷歌翻译资源
     */
    fun checkGoogleResource(textFromCode: String, textToCode: String) {
        doActionInIO {
            showLoading()
            // Both codes are always checked, because each result is computed before the two are
            // combined.
            val fromResult = zipGoogleResource(textFromCode)
            Log.d("离线文本翻译", "from---$fromResult")
            val toResult = zipGoogleResource(textToCode)
            Log.d("离线文本翻译", "to---$toResult")
            isCheckGoogle.postValue(fromResult && toResult)
        }
    }

    private suspend fun zipGoogleResource(code: String): Boolean {
        // English needs no model here, so it is treated as available.
        if (code == "en") return true
        // 获取解压文件夹路径
        val filesDir =
            File(
                BaiGuoTongApplication.getInstance().noBackupFilesDir.path,
                "com.google.mlkit.translate.models"
            )
        // 根据code 获取谷歌离线压缩包
        val googleModel =
            CommonDbManager.db.smallOffline.getGoogleModel(code, "google")
        // Without a downloaded Google record for the code there is nothing to unzip.
        if (googleModel == null || googleModel.downFilePath.isNullOrEmpty()) return false
        Log.d("离线文本翻译", "google解压路径-->path==${googleModel.downFilePath};;;-->${filesDir.absolutePath}")
        // When OfflineLanUtils.isGoogleExitPath reports the code, extraction is skipped.
        if (OfflineLanUtils.isGoogleExitPath(code)) return true
        val zipPath = googleModel.downFilePath!!
        // The unzip runs on the IO dispatcher, and its result becomes the return value.
        return withContext(Dispatchers.IO) {
            Log.d("离线文本翻译", "开始解压----")
            unzip(zipPath, filesDir.absolutePath)
        }
    }

}
