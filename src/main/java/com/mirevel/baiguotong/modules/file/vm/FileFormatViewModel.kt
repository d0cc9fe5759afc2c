/*
 * Fetches the list of supported file formats from the server and publishes it as a flat list
 * through LiveData. getFormat sends an empty-map body on the IO dispatcher and turns thrown
 * network errors into an error response through ApiException. For failed codes outside a few
 * exceptions, it shows a message on the main thread. On success the JSON data is parsed into
 * FileFormatResp, and each (format, extension) pair becomes one FileFormatItem for observers of
 * getFormatList.
 */
package com.mirevel.baiguotong.modules.file.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.file.model.FileFormatItem
import com.mirevel.baiguotong.modules.file.model.FileFormatResp
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileFormatViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle):
    BaseViewModel() {

    /**
     * The mutable list stays private, and callers get only the read-only view from getFormatList.
     */
    private val formatList = MutableLiveData<List<FileFormatItem>>()
    fun getFormatList(): LiveData<List<FileFormatItem>> = formatList
    fun getFormat() {
        viewModelScope.launch {
            try {
                val it = withContext(Dispatchers.IO) {
                    val result: ResponseResult<String> = runCatching {
                        // An empty map becomes the request body through toStringRequestBody.
                        val body = HashMap<String, String>().toStringRequestBody()
                        Api.get().getFormat(body).also {
                            Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
                        }
                    }.getOrElse {
                        // A failed call becomes a response object here, so no network exception
                        // escapes this block.
                        return@withContext ApiException.build(it).toResponse()
                    }
                    try {
                        // An empty code or 401 cancels the work, so no list is published. A
                        // non-numeric code makes toInt throw; the inner catch only prints it, and
                        // the result is still returned.
                        if (result.code.isEmpty() || result.code.toInt() == 401) {
                            cancel()
                        } else if (result.code != "4007" &&
                            result.code != "1214" &&
                            result.code != "1215" &&
                            result.code != "1226" &&
                            !result.ok()) {
                            // The message is shown on Main using the application context, while
                            // the four listed codes stay silent here.
                            withContext(Dispatchers.Main) {
                                ErrorCodesUtil.getInstance().showErrorMsgCode(
                                    result.code,
                                    result.msg,
                                    BaiGuoTongApplication.getInstance()
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@withContext result
                }
                // Only an ok response publishes a list; failures leave the previous value in
                // place.
                if (it.ok()) {
                    val list = ArrayList<FileFormatItem>()
                    val resp = JSONObject.parseObject(it.data, FileFormatResp::class.java)
                    // Each entry is flattened into pairs: format "A" with extensions ["x","y"]
                    // gives two items, (A,x) and (A,y). A null value or a null extensions list
                    // adds nothing, so an ok response with no entries publishes an empty list.
                    resp.value?.forEach { item ->
                        val format = item.format
                        item.fileExtensions?.forEach { co ->
                            val news = FileFormatItem()
                            news.format = format
                            news.fileExtensions = co
                            list.add(news)
                        }
                    }
                    // Setting value directly works because viewModelScope resumes on the main
                    // thread after withContext returns.
                    formatList.value = list
                }
            }catch (e:Exception){
                // Parse errors are only printed, and formatList keeps its old value.
                e.printStackTrace()
            }
        }
    }
}
