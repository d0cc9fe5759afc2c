/*
 * Holds the capture screen's state as LiveData and starts its background work. Most public methods
 * launch a coroutine in viewModelScope whose body is a separate closure object, and several of
 * those closures receive this view model so they can reach its fields. All of this work is
 * cancelled when the view model is cleared. writeText appends a timestamped source and target pair
 * to a file, addFunctionData bumps a per-function click counter in the local database, and
 * getSettings posts the fixed list of share targets to settBean.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.bean.SettingsBean
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.translate.data.RequestParams
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoData
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoType
import com.mirevel.baiguotong.utils.DateUtil
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class YdCaptureViewModel(app: Application) : AndroidViewModel(app) {

    var translatorId = MutableLiveData<String>()
    var sceneId = MutableLiveData<String>()
    var yd_AppKey = MutableLiveData<String>()
    var listRecordDetail = MutableLiveData<List<RecordDetail>>()
    var serviceContextId = MutableLiveData<String>()
    var quotaTime = MutableLiveData<Long>()
    var settBean = MutableLiveData<List<SettingsBean>>()
    var teleconferenceRecord = MutableLiveData<TeleconferenceRecord>()

    /**
     * Both start at -1 and false and are internal, so other classes in this module can read and
     * set them, not just this one.
     */
    internal var lastId = -1L
    internal var lastPartial = false

    /**
     * Runs the closure on the IO dispatcher and hands it this view model along with the session
     * ID.
     */
    fun getRecordDetail(sessionId: String) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = YdCaptureViewModelGetRecordDetailClosure(sessionId, this)
        )
    }

    fun saveRecordDetail(detail: RecordDetail, startTime: String) {
        viewModelScope.launch {

            // viewModelScope starts on the main thread, so withContext moves the closure to IO,
            // and the outer coroutine suspends until it returns.
            withContext(
                Dispatchers.IO,
                YdCaptureViewModelSaveRecordDetailStoreClosure(this@YdCaptureViewModel, detail, startTime)
            )
        }
    }


    fun updateLanguage(fromCode: String?, toCode: String?, groupId: String) {
        // No dispatcher is given, so the closure starts on the main thread; it gets only the codes
        // and group ID, not this view model.
        viewModelScope.launch(
            block = YdCaptureViewModelUpdateLanguageClosure(groupId, fromCode, toCode)
        )
    }

    fun saveTeleconferenceRecord(
        fromLan: String?, toLan: String?,
        sessionId: String?, lxService: String, subtype: String?
    ) {
        // The closure takes lxService before sessionId, unlike this method's parameter order, so
        // keep the two lists in step when adding arguments.
        viewModelScope.launch(
            block = YdCaptureViewModelSaveTeleconferenceRecordClosure(
                fromLan,
                toLan,
                lxService,
                sessionId,
                subtype,
                this
            )
        )
    }

    fun updateFilePath(sessionId: String, path: String) {
        viewModelScope.launch(
            block = YdCaptureViewModelUpdateFilePathClosure(sessionId, path)
        )
    }


    fun getTranslate(payload: RequestParams) {
        viewModelScope.launch(
            block = YdCaptureViewModelGetTranslateClosure(payload, this)
        )
    }


    fun getServiceContextId(mLxService: LxService) {
        viewModelScope.launch(
            block = YdCaptureViewModelGetServiceContextIdClosure(mLxService, this)
        )
    }

    fun getQuotaTime(isEntre: Boolean, mLxService: LxService) {
        // The closure takes the service first and isEntre second, the reverse of this method's
        // parameters.
        viewModelScope.launch(
            block = YdCaptureViewModelGetQuotaTimeClosure(mLxService, isEntre, this)
        )
    }


    /**
     * Nothing happens when fileChild is null. When recordDetail is null, the file is still opened,
     * and created if missing, but nothing is written. Each entry is four lines: the current time,
     * the source text, the target text and a blank separator. Any exception, including an I/O
     * failure, is printed and swallowed. The write blocks whichever thread calls this.
     */
    internal fun writeText(recordDetail: RecordDetail?, fileChild: File?) {
        if (fileChild != null) {
            try {
                Log.d("uploadFile", "创建文件:" + fileChild.absolutePath)

                // Append mode keeps earlier entries, so repeated calls build a running transcript
                // instead of overwriting it.
                // Close runs even if write throws, because use closes the writer in every case.
                FileWriter(fileChild, true).use { fileWriter ->
                    val stringBuilder = StringBuilder()
                    // The time comes from the moment of writing, not from the record, in the
                    // pattern year.month.day then 24-hour hour:minute:second.
                    val timeStr = DateUtil.getTimeStr(
                        System.currentTimeMillis(),
                        "yyyy.MM.dd HH:mm:ss"
                    )
                    if (recordDetail != null) {
                        stringBuilder.append(timeStr).append("\n")
                        stringBuilder.append(recordDetail.source).append("\n")
                        stringBuilder.append(recordDetail.target).append("\n\n")
                        fileWriter.write(stringBuilder.toString())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * The loop index picks each entry, so the list runs from SHARE_MEDIA.MORE first to
     * SHARE_MEDIA.TELEGRAM last. The else branch is never reached for indices 1 to 7. With no
     * dispatcher given, this runs on the main thread, and the context is read only for strings
     * while the list is built.
     */
    fun getSettings(context: Context) {
        viewModelScope.launch {
            val settList = ArrayList<SettingsBean>()
            for (i in 1..7) {
                val settingBean = SettingsBean()
                when (i) {
                    1 -> {
                        settingBean.title = context.resources.getString(R.string.生成链接)
                        settingBean.drawable = R.drawable.icon_share
                        settingBean.shareMedia = SHARE_MEDIA.MORE
                    }
                    2 -> {
                        settingBean.title = context.resources.getString(R.string.我的好友)
                        settingBean.drawable = R.drawable.icon_chat_itour
                        settingBean.shareMedia = SHARE_MEDIA.FORWARD
                    }
                    3 -> {
                        settingBean.title = context.resources.getString(R.string.微信好友)
                        settingBean.shareMedia = SHARE_MEDIA.WEIXIN
                        settingBean.drawable = R.drawable.icon_chat_wechat
                    }
                    4 -> {
                        settingBean.title = context.resources.getString(R.string.WhatsApp好友)
                        settingBean.drawable = R.drawable.icon_chat_whatsapp
                        settingBean.shareMedia = SHARE_MEDIA.WHATSAPP
                    }
                    5 -> {
                        settingBean.title = context.resources.getString(R.string.Facebook好友)
                        settingBean.drawable = R.drawable.icon_chat_face_messenger
                        settingBean.shareMedia = SHARE_MEDIA.FACEBOOK_MESSENGER
                    }

                    6 -> {
                        settingBean.title = context.resources.getString(R.string.Line好友)
                        settingBean.drawable = R.drawable.icon_chat_line
                        settingBean.shareMedia = SHARE_MEDIA.LINE
                    }

                    7 -> {
                        settingBean.title = context.resources.getString(R.string.Telegram好友)
                        settingBean.drawable = R.drawable.icon_chat_telegram
                        settingBean.shareMedia = SHARE_MEDIA.TELEGRAM
                    }

                    else -> {}
                }
                settList.add(settingBean)
            }
            // The whole list is posted once, after all seven entries are built, so observers never
            // see a partial list.
            settBean.postValue(settList)
        }
    }

    fun updateBilling(serviceContextId: String) {
        // The closure receives only the ID, not this view model.
        viewModelScope.launch(
            block = YdCaptureViewModelUpdateBillingClosure(serviceContextId)
        )
    }


    fun refreshTime(translatorId: String) {
        // As with updateBilling, only the ID is passed to the closure.
        viewModelScope.launch(
            block = YdCaptureViewModelRefreshTimeClosure(translatorId)
        )
    }

    fun addFunctionData(subtype: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any subtype other than exactly ACROSS or SIMULTANEOUS, lowercase forms included,
            // counts as ACROSS_YD.
            val functionInfoType = when (subtype) {
                "ACROSS" -> FunctionInfoType.ACROSS_YD
                "SIMULTANEOUS" -> FunctionInfoType.SIMULTANEOUS_YD
                else -> FunctionInfoType.ACROSS_YD
            }

            // Rows are keyed by the enum ordinal, so reordering FunctionInfoType would point
            // existing rows at different types.
            var functionInfoData = DatabaseManager.db.functionInfoDao.queryFunctionObj(functionInfoType.ordinal)
            if (functionInfoData == null) {
                // A missing row starts from a fresh FunctionInfoData, which then gets the type,
                // one added click and the current time.
                functionInfoData = FunctionInfoData()
            }
            functionInfoData.functionInfoType = functionInfoType.ordinal
            // The count is read, increased and written back, so a stored 4 becomes 5.
            functionInfoData.clickInfoNumber += 1
            functionInfoData.clickFunctionTime = System.currentTimeMillis()
            DatabaseManager.db.functionInfoDao.insert(functionInfoData)
        }
    }
}
