/*
 * Backs a screen showing AR record details: it requests record lists, downloads a record's audio
 * file and exports the full record list as a text, PDF or subtitle file. Requests and exports run
 * in closure objects launched in viewModelScope, and results go to observers through the LiveData
 * fields, posted from background threads. Long work is wrapped in showLoading and hideLoading.
 */
package com.mirevel.baiguotong.modules.me.ar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.me.bean.ARRecordDetail
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.WaveUtil
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordARDetailViewModel: BaseViewModel() {
    var totalData = MutableLiveData<Int>()
    var recordDetailBean = MutableLiveData<List<ARRecordDetail>>()
    /**
     * Receives MMKVConstant codes: constant_1 after a non-empty download is copied to a wav file,
     * constant_2 when the response headers contain "7111", and constant_0 for every other failure.
     */
    val downSuccess = MutableLiveData<Int>()
    /**
     * export posts null here when the full record list is null or empty.
     */
    var exportFileResult = MutableLiveData<File>()

    fun getRecordInfo(page: Int, serviceContextId: String) {
        // The request is run by a closure object built from the context id, the page and this view
        // model.
        viewModelScope.launch(block = RecordARDetailViewModelGetRecordInfoClosure(serviceContextId, page, this))
    }

    internal suspend fun getAllRecordInfo(serviceContextId: String?): List<ARRecordDetail>?{
        val map = HashMap<String, String?>()
        // The current time in milliseconds is sent as the id, so each call sends a new value.
        map["id"] = System.currentTimeMillis().toString()
        map["serviceContextId"] = serviceContextId
        // withContext suspends until the closure finishes on the IO dispatcher, and only the data
        // field of its result is returned.
        val listData = withContext(
            Dispatchers.IO,
            RecordARDetailViewModelGetAllRecordInfoApiCallClosure(null, map)
        ).data
        return listData
    }

    /**
     * 下载AR记录文件
     */
    fun downAudioFile(
        token: String,
        contentServiceId: String,
        destFilePath:String
    ) {
        // The whole download runs on the IO dispatcher, which is why every LiveData update here
        // uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoading()
                val url: String = Config.getGateWay() + "iTourWebsocket/audioDownload"
                val responseBody = Api.get().downARAudionFile(url, token, contentServiceId)
                if (responseBody.isSuccessful) {
                    //判断下载的频道号
                    try {
                        // The headers are serialized to JSON text and searched for "7111". If
                        // serialization throws, the error is only printed and the download goes
                        // ahead.
                        val headers = GsonTools().toJson(responseBody.headers())
                        if (headers.toString().contains("7111")){
                            downSuccess.postValue(MMKVConstant.constant_2)
                            // Returning here skips the hideLoading below, so it is called
                            // first.
                            hideLoading()
                            return@launch
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    // If the body is null, the !! throws, and the outer catch posts constant_0.
                    val inputStream: InputStream = responseBody.body()!!.byteStream()
                    try {
                        val outputStream = FileOutputStream(destFilePath)
                        try {
                            // Copies in 4096-byte chunks until read returns -1. The nested finally
                            // blocks close both streams even if a write fails.
                            val buffer = ByteArray(4096)
                            var bytesRead: Int
                            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                outputStream.write(buffer, 0, bytesRead)
                            }
                            outputStream.flush()
                        } finally {
                            outputStream.close()
                        }
                    } finally {
                        inputStream.close()
                    }

                    // The finally block below deletes destFilePath whatever the outcome, so after
                    // a success only the wav copy remains.
                    val file = File(destFilePath)
                    if (file.exists() && file.isFile && file!!.length()>0) {
                        // Drops a trailing "pcm" and appends "wav", e.g. /d/a.pcm becomes
                        // /d/a.wav, but /d/a.raw becomes /d/a.rawwav.
                        val wavPath = file.absolutePath.removeSuffix("pcm") + "wav"
                        WaveUtil.copyWaveFile(
                            file.absolutePath, wavPath, 16000
                        )
                        downSuccess.postValue(MMKVConstant.constant_1)
                    }else{
                        downSuccess.postValue(MMKVConstant.constant_0)
                    }
                } else {
                    downSuccess.postValue(MMKVConstant.constant_0)
                }
                hideLoading()
            }catch (e:Exception){
                e.printStackTrace()
                downSuccess.postValue(MMKVConstant.constant_0)
                hideLoading()
            }finally {
                //删除文件
                FileConvertUntil.deleteFile(destFilePath)
            }
        }
    }

    fun export(lxString: String?, position: Int, serviceContextId: String,destFilePath:String,time:String) {
        // Starts on the coroutine's default context, then moves the file and network work to IO.
        viewModelScope.launch {
            showLoading()
            withContext(Dispatchers.IO){
                // The directory is created before any file name inside it is built.
                FileConvertUntil.createFileDirectory(destFilePath)
                val listData = getAllRecordInfo(serviceContextId)
                if (listData != null && listData.isNotEmpty()) {
                    // Names follow dir/lxString_timeStr plus an extension chosen by position:
                    // constant_0 gives .txt, constant_1 .pdf and constant_2 .srt.
                    val timeStr = SystemUtil.formatDate2(time, "yyyyMMddHHmmss")
                    if(position == MMKVConstant.constant_0){
                        val fileName = destFilePath+"/" + lxString + "_" + timeStr + ".txt"
                        //导出文件
                        exportTxt(fileName,listData)
                    }else if(position == MMKVConstant.constant_1){
                        val fileName = destFilePath+"/" + lxString + "_" + timeStr + ".pdf"
                        exportPdf(fileName,listData)
                    }else if (position == MMKVConstant.constant_2){
                        val fileName = destFilePath+"/" + lxString + "_" + timeStr + ".srt"
                        exportSrt(fileName,listData)
                    }
                } else {
                    // A null or empty list hides the loading indicator and reports null to
                    // observers.
                    hideLoading()
                    exportFileResult.postValue(null)
                }
            }
        }
    }

    internal fun exportTxt(filePath: String?, list: List<ARRecordDetail>?) {
        // Each exporter starts its own IO coroutine, so export returns without waiting for the
        // file to be written.
        viewModelScope.launch(Dispatchers.IO, block = RecordARDetailViewModelExportTxtClosure(filePath, list, this))
    }

    internal fun exportPdf(filePath: String?, list: List<ARRecordDetail>?) {
        viewModelScope.launch(Dispatchers.IO, block = RecordARDetailViewModelExportPdfClosure(filePath, list, this))
    }

    internal fun exportSrt(filePath: String?, list: List<ARRecordDetail>?) {
        viewModelScope.launch(Dispatchers.IO, block = RecordARDetailViewModelExportSrtClosure(filePath, list, this))
    }

}
