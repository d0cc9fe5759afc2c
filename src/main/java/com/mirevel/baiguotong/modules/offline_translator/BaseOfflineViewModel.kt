/*
 * Keeps offline language resources and the OCR model in step with the database, files on disk and
 * the server, and hands results to screens through LiveData. getListDownResource posts the cached
 * database rows first and reconciles them with disk through checkLocalFile. When the network is
 * up, it then requests the server list. checkLocalFile rewrites each row's downSize and state from
 * file lengths, and unZipTool later reads those fields to decide whether unpacking may run.
 * checkOffline and getOcrModel each post a single flag, and newDownloadModel picks a progress
 * callback by language code and a stored preference.
 */
package com.mirevel.baiguotong.modules.offline_translator

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.model.OfflineCheckResp
import com.mirevel.baiguotong.modules.offline.viewmodel.DownloaderUtilsVosk
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineOcrBean
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.UserUtils
import common.velmevel.util.SPUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseOfflineViewModel : BaseViewModel() {
    /**
     * Written only by setFileZipPathA; no method in this class reads it.
     */
    internal var fileZipPathA: String? = null
    val list: MutableLiveData<List<OfflineResources>> = MutableLiveData()
    val modelsOcr = MutableLiveData<Boolean>()
    val isDownPex = MutableLiveData<Boolean>()
    /**
     * With isTips true and no network it returns without posting, so isDownPex keeps its previous
     * value; every other path posts something, false on a failed response or an exception.
     */
    fun checkOffline(androidId: String, isTips: Boolean = false) {
        viewModelScope.launch {
            try {
                if (isTips && !Config.availableNetwork)
                    return@launch
                val params: HashMap<String, String> = hashMapOf()
                params["uid"] = UserUtils.getUid()
                params["deviceId"] = androidId
                params["os"] = "Android"
                val response = Api.get()
                    .check(params.toStringRequestBody())
                // Both ok() and okData() must hold; a null data still posts null rather than
                // false.
                if (response.ok() && response.okData()) {
                    val data = response.data as OfflineCheckResp?
                    isDownPex.postValue(data?.isDownload)
                } else {
                    isDownPex.postValue(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                isDownPex.postValue(false)
            }
        }
    }

    /**
     * A missing bean is replaced by a default one so later reads find a value; an existing bean
     * whose file is missing is left unchanged. modelsOcr is posted true on every path.
     */
    fun getOcrModel() {
        doActionInIO {
            val model =
                MMKVPreferencesUtils.getParcelable(MMKVConstant.OCR_BEAN, OfflineOcrBean::class.java)
            if (model != null) {
                if (FileConvertUntil.isExistsFile(model.path)) {
                    model.downSize = File(model.path).length()
                    MMKVPreferencesUtils.putParcelable(MMKVConstant.OCR_BEAN, model)
                }
            } else {
                MMKVPreferencesUtils.putParcelable(MMKVConstant.OCR_BEAN, OfflineOcrBean())
            }
            modelsOcr.postValue(true)
        }
    }

    fun getListDownResource() {
        doActionInIO {
            try {
                // Stays true only when the database has no rows, so the loading indicator appears
                // only when there is no cached list to show.
                var isRequestNet = true
                val listOffline = CommonDbManager.db.offlineResources.getAllOfflineResources()
                if (!listOffline.isNullOrEmpty()) {
                    isRequestNet = false
                    list.postValue(listOffline)
                    checkLocalFile(listOffline)
                }
                // Offline, the cached list (if any) is the final result; showLoading has not run
                // yet, so nothing needs hiding.
                if (!Config.availableNetwork) {
                    return@doActionInIO
                }
                if (isRequestNet)
                    showLoading()
                val params: HashMap<String, String> = hashMapOf()
                params["platform"] = "android"
                params["sysLan"] = AppUtil.languageType
                params["version"] = "1"
                val response = withContext(
                    Dispatchers.IO,
                    BaseOfflineViewModelGetListDownResourceApiCallClosure(null, params)
                )
                // The merge runs only on okData, while hideLoading runs either way; the catch also
                // hides it so an exception after showLoading does not leave it shown.
                if (response.okData()) {
                    doActionInIO(BaseOfflineViewModelGetListDownResourceMergeClosure(response, this@BaseOfflineViewModel))
                }
                hideLoading()
            } catch (e: Exception) {
                Log.d("下载数据", "e==${e.message}")
                e.printStackTrace()
                hideLoading()
            }
        }
    }

    /**
     * Every row is written back to the database, whichever branch it takes.
     */
    internal fun checkLocalFile(list: List<OfflineResources>) {
        list.forEach { resources ->
            if (isYouDaoResources(resources.textCode!!)) {
                //判断小文件存不存在，并计算总的大小
                var downSize = 0L
                val listDownload =
                    CommonDbManager.db.smallOffline.getTextCodeSmallList(resources.textCode!!)
                listDownload?.let {
                    it.forEach model@{ offline ->
                        val smallFile = offline.downFilePath ?: return@model
                        if (FileConvertUntil.isExistsFile(smallFile)) {
                            val file = File(smallFile)
                            val size = file.length()
                            offline.downSize = size
                            downSize += offline.downSize
                            CommonDbManager.db.smallOffline.upData(offline)
                        }
                    }
                }
                resources.downSize = downSize
                resources.state = if (resources.downSize != resources.size) {
                    0
                } else {
                    2
                }
                CommonDbManager.db.offlineResources.upData(resources)
            } else {
                //非有道的，检查离线模型，判断压缩包文件是否存在
                if (resources.downFilePath.isNullOrEmpty() || !FileConvertUntil.isExistsFile(resources.downFilePath!!)) {
                    resources.downSize = 0
                    resources.state = 0
                    CommonDbManager.db.offlineResources.upData(resources)
                } else {
                    val file = File(resources.downFilePath!!)
                    resources.downSize = file.length()
                    // Same rule as above, compared against the single archive length.
                    resources.state = if (file.length() != resources.size) {
                        0
                    } else {
                        2
                    }
                    CommonDbManager.db.offlineResources.upData(resources)
                }
            }
        }
    }

    /*判断是否是有道资源*/
    private fun isYouDaoResources(code: String): Boolean {
        // Exact, case-sensitive match; "zh-cn" or "en-US" would take the single-archive branch.
        return code == "zh-CN" || code == "ko" || code == "ja" || code == "en"
    }

    /**
     * id defaults to 0; the work itself is handed to the closure on the IO path.
     */
    fun isActivation(mAndroidID: String, id: Long = 0) {
        doActionInIO(BaseOfflineViewModelIsActivationClosure(id, mAndroidID, this))
    }

    /**
     * Returns false when no row exists for textCode or, for codes outside the four, when the row
     * has no downFilePath.
     */
    suspend fun unZipTool(textCode: String): Boolean {
        val model = CommonDbManager.db.offlineResources.checkOfflineResources(textCode)
        return model?.let {
            if (isYouDaoResources(textCode)) {
                unZipYouDao(textCode, it)
            } else {
                val fileZipPath = it.downFilePath ?: return false
                unZipGoogle(textCode, fileZipPath)
            }
        } ?: false
    }

    //解压有道离线模型
    private suspend fun unZipYouDao(textCode: String, offlineModel: OfflineResources): Boolean {
        //下载完成才解压
        var isZip = false
        // Unpacking needs state 2 and matching sizes; a zipSuccessState of 1 returns true before
        // any work is repeated.
        if (offlineModel.state == 2 && offlineModel.size == offlineModel.downSize) {
            //解压
            if (offlineModel.zipSuccessState == 1) {
                return true
            }
            isZip = zipYouDaoResource(textCode)
            //解压google模型，没有google模型时视为失败
            val googleModel =
                CommonDbManager.db.smallOffline.getGoogleModel(
                    textCode,
                    "google"
                )
            // zipYouDaoResource has already run by this point, so its work is done even when this
            // lookup then makes the result false.
            val result = googleModel?.downFilePath?.let { unZipGoogle(textCode, it) }
            isZip = result == true && isZip
        } else {
            return false
        }
        return isZip
    }

    /**
     * The result depends only on code: true for "en", false for any other code.
     */
    internal suspend fun unZipGoogle(code: String, filePath: String): Boolean {
        return code == "en"
    }


    //合成压缩包
    private suspend fun zipYouDaoResource(code: String): Boolean {
        // Delegates to the two-argument overload on the IO dispatcher, passing this view model.
        return withContext(Dispatchers.IO) { zipYouDaoResource(code, this@BaseOfflineViewModel) }

    }

    /**
     * zh-CN and en each choose between two callbacks by the "offline_pre_cn" or "offline_pre_en"
     * flag, default false; all other codes share one callback.
     */
    suspend fun newDownloadModel(downLoadUrl: String, file: File, resources: OfflineResources) {
        if (resources.textCode == "zh-CN") {
            if (SPUtil.get("offline_pre_cn", false)) {
                DownloaderUtilsVosk(downLoadUrl, file, resources, BaseOfflineViewModelNewDownloadModelPreCnProgressClosure).download()
            } else {
                DownloaderUtilsVosk(downLoadUrl, file, resources, BaseOfflineViewModelNewDownloadModelCnProgressClosure).download()
            }
        } else if (resources.textCode == "en") {
            if (SPUtil.get("offline_pre_en", false)) {
                DownloaderUtilsVosk(downLoadUrl, file, resources, BaseOfflineViewModelNewDownloadModelPreEnProgressClosure).download()
            } else {
                DownloaderUtilsVosk(downLoadUrl, file, resources, BaseOfflineViewModelNewDownloadModelEnProgressClosure).download()
            }
        } else {
            DownloaderUtilsVosk(downLoadUrl, file, resources, BaseOfflineViewModelNewDownloadModelOtherProgressClosure).download()
        }
    }

    fun setFileZipPathA(fileZipPath: String) {
        fileZipPathA = fileZipPath
    }
}
