/*
 * Backs the document translation screen and publishes every result to the UI through LiveData. It
 * loads the supported formats and saves their extensions to MMKV, which checkSupportSuffix later
 * reads, so getFormat must have succeeded at least once before suffix checks can pass. Uploads,
 * downloads and the history fetch each call showLoading first and hideLoading on their exit paths.
 * Network calls run on Dispatchers.IO and their results come back to the main-scope coroutines.
 * The history fetch also writes parsed id/name pairs into the local fileUpLoadDao table.
 */
package com.mirevel.baiguotong.modules.file.vm

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ResponseResultApiDownloadCallWriteFileClosure
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.file.model.FileFormatItem
import com.mirevel.baiguotong.modules.file.model.FileFormatResp
import com.mirevel.baiguotong.modules.file.model.FileTranslate
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.room_db.file_history.FileUpLoadData
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FileTranslateViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    var upLanguage = MutableLiveData<String>()

    /**
     * Receives the target language code (toLan) when the upload is rejected with code 7018.
     */
    var translationCodeResult = MutableLiveData<String>()

    /**
     * Set only for code 4007, with the response data converted through SystemUtil.div(value,
     * 100.00, 2).
     */
    var filePrice = MutableLiveData<Double>()
    /**
     * String form of the fee for service "97", converted through SystemUtil.div(price, 100.0, 2).
     */
    var collectFees = MutableLiveData<String>()

    /**
     * Posts null when the history request is not okData(), so observers must handle a null list.
     */
    private val mutableHistory: MutableLiveData<List<FileTranslate>> =
        MutableLiveData<List<FileTranslate>>()
    var loadingShow = MutableLiveData<Boolean>()
    private val mutableFilePath: MutableLiveData<String> =
        MutableLiveData<String>()
    private val mutableFormatList: MutableLiveData<List<FileFormatItem>> =
        MutableLiveData<List<FileFormatItem>>()

    /**
     * 翻译结果
     */
    var translationResult = MutableLiveData<Boolean>()

    /**
     * 格式数据
     */
    val formatList: LiveData<List<FileFormatItem>>
        get() = mutableFormatList

    /**
     * 获取文件本地路径
     */
    val filePath: LiveData<String>
        get() = mutableFilePath

    /**
     * 操作历史列表
     */
    val history: LiveData<List<FileTranslate>>
        get() = mutableHistory


    /**
     * 获取文档翻译支持的格式
     */
    fun getFormat() {
        // Runs on the main dispatcher, so the result is assigned with .value after the IO call
        // returns.
        viewModelScope.launch {
            try {
                val response = withContext(
                    Dispatchers.IO,
                    FileTranslateViewModelGetFormatApiCallClosure(null)
                )
                // A response that is not ok leaves both the format list and the MMKV cache
                // untouched.
                if (response.ok()) {
                    val typelist = mutableListOf<FileFormatItem>()
                    var fileSuffix = ""

                    val fileFormatResp =
                        JSONObject.parseObject(response.data, FileFormatResp::class.java)
                    // Flattens the response so each extension of a format becomes its own
                    // FileFormatItem. A format with no extensions adds nothing.
                    fileFormatResp.value?.let { value ->
                        value.forEach { item ->
                            val format = item.format
                            item.fileExtensions?.let { fileExtensions ->
                                fileExtensions.forEach { it ->
                                    val formatItem = FileFormatItem()
                                    formatItem.format = format
                                    formatItem.fileExtensions = it
                                    // Every extension is appended with a leading "_", e.g. pdf
                                    // then docx gives "_pdf_docx"; checkSupportSuffix later matches
                                    // whole extensions against this string.
                                    fileSuffix = "${fileSuffix}_${it}"
                                    typelist.add(formatItem)
                                }
                            }
                        }
                    }
                    // An empty reply keeps the previously cached suffix string instead of clearing
                    // it.
                    if (fileSuffix.isNotEmpty()) {
                        MMKVPreferencesUtils.putString(MMKVConstant.FILE_SUPPORT_TYPE, fileSuffix)
                    }
                    // Published even when empty, so observers always get a list after a successful
                    // response.
                    mutableFormatList.value = typelist
                }
            } catch (e: Exception) {
                // Parse and network errors are only printed, and no LiveData changes.
                e.printStackTrace()
            }
        }
    }



    /**
     * 文档翻译
     * */
    fun documentTranslation(file: File, toLan: String, fromLan: String) {
        viewModelScope.launch {
            try {
                showLoading()
                // Multipart form with the file part plus fixed fields. version and checkFlag are
                // always "1", and uid comes from UserUtils.
                val requestBody = MultipartBody.Builder()
                    .addFormDataPart(
                        "file", file.name, file.asRequestBody(
                            "multipart/form-data;charset=UTF-8".toMediaTypeOrNull()
                        )
                    )
                    .addFormDataPart("toLan", toLan)
                    .addFormDataPart("uid", UserUtils.getUid())
                    .addFormDataPart("fromLan", fromLan)
                    .addFormDataPart("version", "1")
                    .addFormDataPart("checkFlag", "1")
                    .setType(MultipartBody.FORM).build()

                Log.d("文件大小", file.length().toString())

                val response = withContext(
                    Dispatchers.IO,
                    FileTranslateViewModelDocumentTranslationApiCallClosure(
                        null,
                        requestBody
                    )
                )
                // Four outcomes: ok posts true, 4007 posts a price prompt, 7018 posts the
                // unsupported target language, and any other code posts false and shows the server
                // message.
                if (response.ok()) {

                    translationResult.postValue(response.ok())
                    hideLoading()
                } else if (response.code == "4007") {
                    response.data?.let { data ->
                        Log.d("文档价格提示", response.data.toString())
                        hideLoading()
                        filePrice.postValue(
                            SystemUtil.div(
                                data.toDouble(),
                                100.00,
                                2
                            )
                        )
                    }
                } else if (response.code == "7018") {
                    hideLoading()
                    //语言不支持是目标语言错误
                    translationCodeResult.postValue(toLan)

                } else {
                    translationResult.postValue(false)

                    // Launched as a separate main-thread coroutine, so the toast is not awaited
                    // before hideLoading.
                    viewModelScope.launch(
                        Dispatchers.Main,
                        block = FileTranslateViewModelDocumentTranslationMsgToastClosure(response)
                    )

                    hideLoading()

                }

            } catch (e: Exception) {
                e.printStackTrace()
                translationResult.postValue(false)
                // Any exception, including a file read failure while building or sending the body,
                // posts false and shows the generic upload-failed toast.
                viewModelScope.launch(
                    context = Dispatchers.Main,
                    block = FileTranslateViewModelDocumentTranslationUploadFailedClosure()
                )
                hideLoading()
            }
        }

    }

    /**
     * 下载原文件、翻译文件
     */
    fun downloadDocuments(
        fileId: Long,
        type: String,
        path: String,
        fileName: String
    ) {
        viewModelScope.launch {
            try {
                showLoading()
                // Cache layout is path/file_translate/type/fileName. For example path "/cache",
                // type "src", fileName "a.pdf" gives "/cache/file_translate/src/a.pdf".
                val destPath = path + File.separator + "file_translate" + File.separator +
                        type + File.separator + fileName
                val file = File(destPath)
                // An existing non-empty file is reused without a network call. A zero-length
                // leftover is deleted and downloaded again. The name "unknown" always skips the
                // cache.
                if (fileName != "unknown" && FileConvertUntil.isExistsFile(file)) {
                    if (file.length() > 0) {
                        mutableFilePath.value = destPath
                        // Returning here still runs the finally block, so loading is hidden.
                        return@launch
                    } else {
                        file.delete()
                    }
                }

                // A fileId of 0 counts as no server file and only shows a generic error toast.
                if (fileId != 0L) {
                    val body = Api.get().downloadDocuments(fileId, type)
                    // The downloaded body is written on IO. destPath is published only after that
                    // write returns without throwing.
                    withContext(
                        Dispatchers.IO,
                        ResponseResultApiDownloadCallWriteFileClosure(body, path, type, fileName)
                    )
                    mutableFilePath.value = destPath
                } else {
                    ToastUtil.showShort(
                        BaiGuoTongApplication.getInstance(),
                        BaiGuoTongApplication.getInstance().getString(R.string.未知异常)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on every path, including the cache hit and exceptions.
                hideLoading()
            }
        }
    }

    /**
     * 获取文档历史记录
     */
    fun getDocuments() {
        // The whole block runs on IO, so LiveData updates here must use postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoading()
                val response = withContext(
                    Dispatchers.IO,
                    FileTranslateViewModelGetDocumentsApiCallClosure(null)
                )
                if (response.okData()) {

                    // Database syncing is skipped for null or empty lists, but the list is still
                    // posted below.
                    response.data?.takeIf { it.isNotEmpty() }?.let {

                        val uploadDataList = mutableListOf<FileUpLoadData>()
                        //翻译失败时，设置错误信息
                        response.data?.forEach { translate ->
                            if (translate.status == 2) {
                                // Status 2 marks a failed translation. Its errorMsg is filled from
                                // ErrorCodesUtil using the errorCode as a string.
                                Log.d("翻译失败", translate.errorCode.toString())
                                translate.errorMsg =
                                    ErrorCodesUtil.getInstance()
                                        .getErrorMsg(translate.errorCode.toString())
                            }
                        }

                        // Splits names of the form name_id.ext. "report_123.pdf" gives translateId
                        // "123.pdf" and fileName "report", which yields fileId "123" and fileType
                        // "pdf". Names without "_" are skipped.
                        response.data!!.withIndex().forEach {
                            if (it.value.fileName.contains("_")) {
                                val fileNames = it.value.fileName.split("_")
                                val translateId = fileNames[fileNames.size - 1]
                                val fileName = it.value.fileName.substring(
                                    0,
                                    it.value.fileName.length - translateId.length - 1
                                )

                                // The last "_" segment must contain a dot. Only the part after the
                                // first dot becomes the suffix, so "123.tar.gz" gives "tar".
                                if (translateId.contains(".")) {
                                    val idName = translateId.split(".")[0]
                                    val fileSuffix = translateId.split(".")[1]
                                    val uploadData = FileUpLoadData()
                                    if (SystemUtil.isNumber(idName)) {
                                        uploadData.fileName = fileName
                                        uploadData.fileId = idName
                                        uploadData.fileTranslationPath = it.value.fileName
                                        uploadData.fileOriginalPath = it.value.localPath
                                        uploadData.id = it.value.id

                                    } else if (SystemUtil.isNumber(fileName)) {
                                        uploadData.fileName = idName
                                        uploadData.fileId = fileName
                                        uploadData.id = it.value.id
                                        uploadData.fileTranslationPath = it.value.fileName
                                        uploadData.fileOriginalPath = it.value.localPath


                                    }
                                    uploadData.fileType = fileSuffix
                                    // Only entries with a non-empty fileId are kept for the
                                    // database.
                                    uploadData.fileId?.takeIf {
                                        it.isNotEmpty()
                                    }?.let {
                                        uploadDataList.add(uploadData)
                                    }


                                }
                            }

                        }
                        if (uploadDataList.isNotEmpty()) {
                            // All parsed entries are inserted in a single call.
                            DatabaseManager.db.fileUpLoadDao
                                .insert(uploadDataList)
                        }


                    }
                    // Posts the server list itself, including the errorMsg values filled in above.
                    mutableHistory.postValue(response.data)
                } else {

                    mutableHistory.postValue(null)

                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Called from the IO thread, on both success and failure.
                hideLoading()
            }
        }
    }

    fun checkLanguage(txt: String) {
        // Runs in viewModelScope, so the check is cancelled when this view model is cleared. The
        // block also receives this view model.
        viewModelScope.launch(block = FileTranslateViewModelCheckLanguageClosure(txt, this))
    }

    /**
     * 判断是否支持该文件后缀
     */
    fun checkSupportSuffix(suffix: String): Boolean {
        //根据已保存的支持后缀判断，存在返回true，不存在返回false
        if (suffix.isEmpty()) {
            // An empty suffix is rejected up front.
            return false
        }

        // Returns false when no suffix string has been cached yet. Matching is case-sensitive:
        // stored "_pdf_docx" matches "docx" but not "DOCX".
        MMKVPreferencesUtils.getString(MMKVConstant.FILE_SUPPORT_TYPE)
            ?.let {
                // Each stored extension is matched whole, so a partial suffix such as "doc" does
                // not match a stored "_docx".
                if ("${it}_".contains("_${suffix}_")) {
                    return true
                }
            }

        return false
    }

    fun getPriceWithService() {
        // There is no try/catch here, so a failing request or a non-numeric price is not handled
        // locally.
        viewModelScope.launch {

            val requestBodyMap = HashMap<String, Any>()

            // Asks for serviceId "97" and then still filters the returned list for that same id.
            requestBodyMap["serviceId"] = "97"

            val response = withContext(
                Dispatchers.IO,
                FileTranslateViewModelGetPriceWithServiceApiCallClosure(
                    null,
                    requestBodyMap
                )
            )
            if (response.okData()) {
                response.data?.takeIf { it.isNotEmpty() }?.let {

                    // Only the first entry with serviceId "97" is used. return@launch ends the
                    // loop and the coroutine.
                    response.data?.withIndex()!!.forEach {
                        if (it.value.serviceId == "97") {
                            val collectFees = SystemUtil.div(it.value.price.toDouble(), 100.0, 2)
                            // Posted as Double.toString, so 12.5 shows as "12.5" rather than
                            // "12.50".
                            this@FileTranslateViewModel.collectFees.postValue(collectFees.toString())

                            return@launch
                        }

                    }
                }

            }


        }
    }

}
