/*
 * Manages offline text translation by checking that the language packs for a source and a target
 * language are fully downloaded and unpacked, and by reading, saving, updating and deleting
 * translation records in the local database. Results are posted into LiveData fields for
 * observers. checkResource runs unZipResource for each language code, and that method reads the
 * language's row in the offlineResources table. A YouDao language must first have its own archive
 * unpacked, which is remembered through zipSuccessState. After that, or straight away for other
 * languages, a Google model is unpacked into the app's no-backup models folder.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline_translator.BaseOfflineViewModel
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineTextBean

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.mirevel.baiguotong.modules.offline_translator.viewmodels.saveLast as saveLastAction
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.saveOfflineTextBeans as saveOfflineTextBeansAction
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.upData as upDataAction
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.zipGoogleResource as zipGoogleResourceAction
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.zipYouDaoResource as zipYouDaoResourceAction

/**
 * Desc:离线文本翻译ViewModel
 **/
class OfflineTextViewModel : BaseOfflineViewModel() {

    /**
     * Set only through setFileZipPath. Because it is lateinit, reading it before that call throws.
     */
    internal lateinit var fileZipPath: String

    /**
     * Filled by getAllOfflineTextBeans with every stored record.
     */
    var listTextBean = MutableLiveData<MutableList<OfflineTextBean>>()

    /**
     * Filled by getCollectData with the records whose favorite state is 1.
     */
    var collectBean = MutableLiveData<MutableList<OfflineTextBean>>()

    var isCollect = MutableLiveData<Boolean>()

    /**
     * Posted by checkResource: true only when both languages pass unZipResource.
     */
    val isCheckResource: MutableLiveData<Boolean> = MutableLiveData()

    fun setFileZipPath(fileZipPath: String) {
        this.fileZipPath = fileZipPath
    }

    /**
     * 检测资源
     * @param textFromCode String
     * @param textToCode String
     */
    fun checkResource(textFromCode: String, textToCode: String) {
        doActionInIO {
            showLoading()
            // Both languages are always checked, even when the first one fails, because both
            // results are computed before they are combined.
            val fromZipResult = unZipResource(textFromCode)
            Log.d("离线文本翻译", "from---" + fromZipResult)
            val toZipResult = unZipResource(textToCode)
            Log.d("离线文本翻译", "to---" + toZipResult)
            hideLoading()
            // postValue is used so the result can be set from a background thread. Example: if
            // "ja" is ready but "fr" has no database row, false is posted.
            isCheckResource.postValue(toZipResult && fromZipResult)
        }
    }

    /**
     * 解压资源
     * @param textCode String
     * @return Boolean
     */
    private suspend fun unZipResource(textCode: String): Boolean {
        val offlineResources = CommonDbManager
            .db.offlineResources.checkOfflineResources(textCode)
        if (offlineResources == null) {
            return false
        }
        if (offlineResources.downFilePath.isNullOrEmpty()) {
            return false
        }
        // A download counts as complete only when its state is 2 and downSize equals size. For
        // example, size 100 with downSize 80 returns false.
        if (offlineResources.state != 2 || offlineResources.size != offlineResources.downSize) {
            return false
        }
        // A non-YouDao language needs only its Google model unpacked.
        if (!OfflineLanUtils.isYouDaoResources(textCode)) {
            Log.d("离线文本翻译", "Google资源---BBtextCode==" + textCode)
            return zipGoogleResource(textCode)
        } else {
            // zipSuccessState 1 records an earlier successful unpack, so the archive is not
            // unpacked again.
            val youDaoFromZipResult = if (offlineResources.zipSuccessState == 1) {
                true
            } else {
                checkModelDownSuccess(textCode, offlineResources)
            }
            Log.d("离线文本翻译", "有道解压结果--youDaoFromZipResult=" + youDaoFromZipResult)
            if (!youDaoFromZipResult) {
                return false
            }
            Log.d("离线文本翻译", "Google资源---AA==textCode==" + textCode)
            return zipGoogleResource(textCode)
        }
    }

    /**
     * Unpacks the YouDao archive and returns whether that worked. On success it stores
     * zipSuccessState 1. On failure it deletes the downloaded directory, resets the row to not
     * downloaded, and zeroes every small-model row for the same textCode, so the language must be
     * downloaded again.
     */
    private suspend fun checkModelDownSuccess(
        code: String,
        offlineResources: OfflineResources
    ): Boolean {
        val boolean = zipYouDaoResource(code)
        if (boolean) {
            offlineResources.zipSuccessState = 1
            CommonDbManager.db.offlineResources.upData(offlineResources)
        } else {
            // If no download path is stored, nothing is deleted or reset and false is still
            // returned.
            if (offlineResources.downFilePath != null) {
                FileConvertUntil.deleteFileDirectory(offlineResources.downFilePath!!)
                offlineResources.state = 0
                offlineResources.downSize = 0
                offlineResources.downFilePath = null
                offlineResources.zipSuccessState = 0
                CommonDbManager.db.offlineResources.upData(offlineResources)
                CommonDbManager.db.smallOffline.getTextCodeSmallList(offlineResources.textCode!!)
                    ?.forEach { smallOffline ->
                        smallOffline.state = 0
                        smallOffline.downSize = 0
                        CommonDbManager.db.smallOffline.upData(smallOffline)
                    }
            }
        }
        return boolean
    }

    /**
     * 解压有道资源
     * @param code String
     * @return Boolean
     */
    private suspend fun zipYouDaoResource(code: String): Boolean {
        // The file work runs on the IO dispatcher whatever dispatcher the caller uses.
        return withContext(Dispatchers.IO) { zipYouDaoResourceAction(code) }
    }


    /**
     * 解压Google资源
     * @return Boolean
     */
    private suspend fun zipGoogleResource(code: String): Boolean {
        // English is reported as available without looking for any file.
        if (code == "en") {
            return true
        }
        //如果是已经解压过，不需要在解压了
        if (OfflineLanUtils.isGoogleExitPath(code)) {
            return true
        }
        var filePath = ""
        // The models are unpacked under noBackupFilesDir, which Android leaves out of automatic
        // backups.
        val googlePackagePath = BaiGuoTongApplication.getInstance().noBackupFilesDir.path + "/com.google.mlkit.translate.models"
        val googlePackageDirectory = File(googlePackagePath)
        //有道资源的语言，Google模型路径从小模型表中获取
        if (OfflineLanUtils.isYouDaoResources(code)) {
            // For YouDao languages, the Google model archive is the small-model row of type
            // "google", not the main resource row.
            val offlineSmallModel =
                CommonDbManager.db.smallOffline.getGoogleModel(code, "google")
            if (offlineSmallModel?.downFilePath.isNullOrEmpty()) {
                return false
            }
            Log.d("离线文本翻译", "google解压路径-->path==" + offlineSmallModel?.downFilePath + ";;;-->" + googlePackageDirectory.absolutePath)
            filePath = offlineSmallModel?.downFilePath!!
        } else {
            Log.d("离线文本翻译", "Google资源---code=" + code)
            val offlineResources = CommonDbManager
                .db.offlineResources.checkOfflineResources(code)
            filePath = offlineResources?.downFilePath!!
        }
        // The archive path is passed wrapped in a Ref.ObjectRef, because zipGoogleResourceAction
        // takes it in that form.
        return withContext(Dispatchers.IO) { zipGoogleResourceAction(Ref.ObjectRef<String>().also { it.element = filePath }, googlePackageDirectory) }
    }

    /**
     * 获取所有文本翻译数据
     */
    fun getAllOfflineTextBeans() {
        doActionInIO {
            val allOfflineTextBean =
                CommonDbManager.db.offlineTextBeanDao.getAllOfflineTextBean()
            // The query result is copied into a MutableList to match the LiveData's element type.
            listTextBean.postValue(allOfflineTextBean.toMutableList())
        }
    }

    /**
     * 获取收藏数据
     */
    fun getCollectData() {
        doActionInIO {
            val list =
                CommonDbManager.db.offlineTextBeanDao.getFavoriteState(1)
            collectBean.postValue(list.toMutableList())
        }
    }

    /**
     * 保存离线文本翻译记录
     * @param offlineTextBean OfflineTextBean
     */
    fun saveOfflineTextBeans(offlineTextBean: OfflineTextBean) {
        // The saving is delegated to the top-level saveOfflineTextBeans function, imported under
        // an Action alias to avoid a clash with this method's name.
        doActionInIO { saveOfflineTextBeansAction(offlineTextBean) }
    }

    /**
     * 保存离线文本翻译最新条目
     * @param tag String
     */
    fun saveLast(tag: String) {
        // Delegates to the top-level saveLast function, passing the tag unchanged.
        doActionInIO { saveLastAction(tag) }
    }

    /**
     * 更新数据
     * @param offlineTextBean OfflineTextBean
     */
    fun upData(offlineTextBean: OfflineTextBean) {
        // Delegates to the top-level upData function for the given record.
        doActionInIO { upDataAction(offlineTextBean) }
    }

    /**
     * 删除离线文本翻译记录
     * @param offlineTextBean OfflineTextBean
     */
    fun delete(offlineTextBean: OfflineTextBean) {
        doActionInIO {
            CommonDbManager.db.offlineTextBeanDao.delete(offlineTextBean)
        }
    }

    /**
     * 删除文件
     * @param path String
     */
    fun deleteFile(path: String) {
        // This launches on viewModelScope directly, whose default dispatcher is
        // Dispatchers.Main.immediate. Any exception from the deletion is caught and printed, so it
        // does not reach the scope.
        viewModelScope.launch {
            try {
                FileConvertUntil.deleteFileDirectory(path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
