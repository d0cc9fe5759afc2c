/*
 * Lists teleconference records for batch selection, then moves, deletes, removes from a group or
 * uploads the selected ones to cloud history. init reads the intent extras and wires the adapter,
 * then asks TeleconferenceRecordViewModel for data; its LiveData results refill the list and reset
 * the selection. Upload runs as a GlobalScope job kept in BaiGuoTongApplication. uploadData takes
 * records one at a time from the shared uploadList, exports each into a zip on OSS, collects a
 * CloudRecord per success, and then sends all collected records in one request. While the shared
 * uploadAllList is non-empty, move, delete and a second upload are refused, and UploadRecordEvent
 * posts are handled in uploadRecord.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.BitmapUtil
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.databinding.ActivityManageRecordBinding
import com.mirevel.baiguotong.dialogs.DeleteRecordDialog
import com.mirevel.baiguotong.dialogs.VipRightsTipDialog
import com.mirevel.baiguotong.events.UploadRecordAdapterEvent
import com.mirevel.baiguotong.events.UploadRecordEvent
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.offline.viewmodel.zipFolder
import com.mirevel.baiguotong.modules.teleconferencing.adapter.TeleconferenceRecordAdapter
import com.mirevel.baiguotong.modules.teleconferencing.entity.CloudRecord
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.TeleconferenceRecordViewModel
import com.mirevel.baiguotong.room_db.group_record.GroupRecord
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import com.mirevel.baiguotong.utils.WaveUtil
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
import com.mirevel.baiguotong.utils.oss.OssManage
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ManageRecordActivity : Hilt_ManageRecordActivity<ActivityManageRecordBinding>() {

    /**
     * Set from the "groupId" extra. When isGrouping is true and this is non-empty, the list is
     * loaded only after the group bean arrives.
     */
    private var groupId: String? = null
    private var isGrouping = false
    /**
     * Read from the "LX_SERVICE_ID" extra and passed to every getRecordList call.
     */
    private var sourceSessionId: String? = null
    private var subtype = ""
    /**
     * Null until groupSingRecord delivers a group. A null delivery keeps the previous value.
     */
    private var currentGroup: GroupRecord? = null
    /**
     * Written by uploadCloudHistoryList and read only for its elapsed-time log.
     */
    private var startTime: Long = 0
    val vm: TeleconferenceRecordViewModel by viewModels()

    @Inject
    lateinit var adapter: TeleconferenceRecordAdapter

    /**
     * Built in initPopup, which init calls before any listener can start an upload that shows or
     * dismisses it.
     */
    lateinit var upDataLoadingPopup: LoadingPopupView
    var lxService: String? = null

    companion object {
        /**
         * The keys here must match the ones init reads. sourceSessionId travels under
         * "LX_SERVICE_ID", not under its own name.
         */
        fun bingIntent(context: Context, isGrouping: Boolean, groupId: String?, subtype: String, sourceSessionId: String?=null): Intent {
            return Intent(context, ManageRecordActivity::class.java)
                .putExtra("isGrouping", isGrouping)
                .putExtra("groupId", groupId)
                .putExtra("subtype", subtype)
                .putExtra("LX_SERVICE_ID", sourceSessionId)
        }
    }


    override fun createBinding(): ActivityManageRecordBinding {
        hasLayoutTop = false
        return ActivityManageRecordBinding.inflate(layoutInflater)
    }

    override fun init() {
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // init from failing. onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        isGrouping = intent.getBooleanExtra("isGrouping", false)
        groupId = intent.getStringExtra("groupId")
        // getStringExtra gives null when the extra is missing, and toString on that null yields
        // the text "null", so subtype is never null.
        subtype = intent.getStringExtra("subtype").toString()
        sourceSessionId= intent.getStringExtra("LX_SERVICE_ID")
        // The remove button exists only in grouping mode, so batchRemoveData is reachable only
        // there.
        binding.tvRemove.visibility = if (isGrouping) View.VISIBLE else View.GONE
        adapter.setCurrentUser(currentUser)
        binding.rcv.adapter = adapter
        adapter.batchOperation = true
        binding.clUpload.visibility = View.VISIBLE
        // The popup must exist before the listeners can start an upload. The observers are
        // installed before the listeners, so the first list load is already requested.
        initPopup()
        initObserver()
        initListener()
    }

    /**
     * Built once and reused for every batch. Outside taps cannot close it but the back key can,
     * and uploadData's failure path closes it with smartDismiss.
     */
    private fun initPopup() {
        upDataLoadingPopup =
            XPopup.Builder(this)
                .isCenterHorizontal(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asLoading(
                    "  ${getString(R.string.正在上传)}  ",
                    R.layout.xpopup_center_impl_loading,
                    LoadingPopupView.Style.Spinner
                )
    }

    private fun initObserver() {
        // In grouping mode the load waits for the group bean so that getRecordList receives
        // currentGroup. Otherwise it loads at once with currentGroup still null.
        if (isGrouping && !groupId.isNullOrEmpty()) {
            vm.getGroupBean(groupId!!)
        } else {
            vm.getRecordList(subtype, currentGroup, this,sourceSessionId)
        }
        vm.groupSingRecord.observe(this) {
            it?.let { group ->
                currentGroup = group
            }
            vm.getRecordList(subtype, currentGroup, this,sourceSessionId)
        }
        // Each new list replaces the adapter data, so the old selection is dropped along with
        // selectAllList and upload is re-enabled.
        vm.recordList.observe(this) {
            adapter.setNewInstance(it?.toMutableList())
            if (it.isNullOrEmpty()) {
                adapter.setEmptyView(R.layout.empty_discount)
            }
            selectAllList.clear()
            setTvUploadEnabled(true)
        }
        // Both results close the screen only on true. A false or null value leaves it open.
        vm.moveSuccess.observe(this) {
            if (it == true) {
                ToastUtil.showLong(this, R.string.移出成功)
                finish()
            }
        }
        vm.deleteSuccess.observe(this) {
            if (it == true) {
                ToastUtil.showLong(this, R.string.删除成功)
                finish()
            }
        }
    }

    /**
     * Resets the label to 全选, unselects every row, empties selectAllList and restores the upload
     * button. It is meant for use after a batch ends.
     */
    internal fun clearSelectData(){
        binding.tvSelect.text = getString(R.string.全选)
        isClearSelect(false)
        setTvUploadEnabled(true)
        selectAllList.clear()
    }

    /**
     * Shows the enabled gold style only when isEnabled is true and the user is VIP or SVIP. A VIP
     * passed false gets a disabled grey button. A non-VIP always takes the grey branch but keeps
     * the button enabled, so a tap still reaches the subscription dialog in the upload listener.
     */
    private fun setTvUploadEnabled(isEnabled: Boolean) {
        if (isEnabled&&(currentUser.isVIP || currentUser.isSVIP)) {
            binding.tvUpload.isEnabled = true
            binding.tvUpload.setTextColor(getColor(R.color.color_e3ac57))
            binding.tvUpload.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                getDrawable(R.drawable.mine_vip_logo),
                null
            )
        } else {
            binding.tvUpload.isEnabled = (currentUser.isVIP || currentUser.isSVIP).not()
            binding.tvUpload.setTextColor(getColor(R.color.gray))
            binding.tvUpload.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                getDrawable(R.drawable.mine_vip_logo_expr),
                null
            )
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvSelect.setOnClickListener {
            selectAllList.clear()
            // The label text doubles as the toggle state. When it reads 全选, a tap selects every
            // row and switches the label to 全不选; otherwise the tap clears every row.
            if (binding.tvSelect.text.toString() == getString(R.string.全选)) {
                binding.tvSelect.text = getString(R.string.全不选)
                isClearSelect(true)
                adapter.data.forEach {
                    // Rows already marked 已上传 are shown as selected but kept out of selectAllList.
                    // When every row is uploaded, the list stays empty and upload is disabled.
                    if (it.recordType != getString(R.string.已上传)) {
                        selectAllList.add(it)
                    }
                }
                setTvUploadEnabled(selectAllList.size > 0)

            } else {
                binding.tvSelect.text = getString(R.string.全选)
                isClearSelect(false)
                setTvUploadEnabled(true)
            }
        }
        binding.tvMove.clickNoRepeat {
            if (isExistData()) {
                // A non-empty uploadAllList means a batch upload is still running in the
                // background, so moving is refused until it is cleared.
                if (!BaiGuoTongApplication.uploadAllList.isNullOrEmpty()) {
                    ToastUtil.showLong(
                        this,
                        getString(R.string.检测到后台有进行中的批量上传任务)
                    )
                    return@clickNoRepeat
                }
                batchMoveData()
            } else {
                ToastUtil.showLong(this, R.string.请选择至少一条数据)
            }
        }
        binding.tvUpload.clickNoRepeat {
            if (isExistData()) {
                // Non-VIP users get the subscription tip dialog instead of an upload. This is why
                // setTvUploadEnabled leaves the button enabled for them.
                if (!currentUser.isVIP && !currentUser.isSVIP) {
                    val tipDialog = VipRightsTipDialog(this, 2)
                    tipDialog.setText(getString(R.string.订阅SVIP可免费使用历史同步))
                    tipDialog.binding.btnRight.setText(R.string.立即订阅)
                    tipDialog.binding.btnCancel.setText(R.string.我知道了)
                    tipDialog.show()
                    return@clickNoRepeat
                }
              if (Config.availableNetwork){
                  if (!BaiGuoTongApplication.uploadAllList.isNullOrEmpty()) {
                      ToastUtil.showLong(
                          this,
                          getString(R.string.检测到后台有进行中的批量上传任务)
                      )
                      return@clickNoRepeat
                  }
                  // The shared lists are reset and refilled from selectAllList. uploadList is the
                  // queue that uploadData consumes, uploadAllList marks the batch as running, and
                  // uploadSuccessList gathers the CloudRecords to send.
                  BaiGuoTongApplication.uploadList.clear()
                  BaiGuoTongApplication.uploadSuccessList.clear()
                  BaiGuoTongApplication.uploadAllList.addAll(selectAllList)
                  BaiGuoTongApplication.uploadList.addAll(selectAllList)
                  if (!upDataLoadingPopup.isShow) {
                      upDataLoadingPopup.show()
                  }
                  adapter.notifyDataSetChanged()
                  // GlobalScope lets the upload outlive this activity, and the job is kept in
                  // BaiGuoTongApplication.uploadJob. The coroutine body comes from
                  // ManageRecordActivityInitListenerUploadClosure, which receives this activity.
                  BaiGuoTongApplication.uploadJob = GlobalScope.launch(
                      block = ManageRecordActivityInitListenerUploadClosure(this@ManageRecordActivity)
                  )
              }else{
                  ToastUtil.showLong(this, R.string.网络异常)
              }
            } else {
                ToastUtil.showLong(this, R.string.请选择至少一条数据)
            }
        }
        binding.tvDelete.clickNoRepeat {
            if (isExistData()) {
                if (!BaiGuoTongApplication.uploadAllList.isNullOrEmpty()) {
                    ToastUtil.showLong(
                        this,
                        getString(R.string.检测到后台有进行中的批量上传任务)
                    )
                    return@clickNoRepeat
                }
                deleteShowDialog()
            } else {
                ToastUtil.showLong(this, R.string.请选择至少一条数据)
            }
        }
        binding.tvRemove.setOnClickListener {
            if (isExistData()) {
                batchRemoveData()
            } else {
                ToastUtil.showLong(this, R.string.请选择至少一条数据)
            }
        }
        // A tap on a row's child view flips that record's isSelect. isSelectAll then rebuilds the
        // label, selectAllList and upload state from all rows.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val record = adapter.getItem(position) as TeleconferenceRecord
            record.isSelect = !record.isSelect
            isSelectAll()
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Holds the selected rows that are not yet 已上传. Only these are copied into the shared upload
     * lists.
     */
    private val selectAllList: MutableList<TeleconferenceRecord> = mutableListOf()
    /**
     * Handles the head of BaiGuoTongApplication.uploadList and calls itself until the queue is
     * empty, so the queue must be non-empty on entry. Each record either adds a CloudRecord to
     * uploadSuccessList or is marked 上传失败. Once the queue empties, all collected records go out in
     * one uploadCloudHistoryList call. Example: of three queued records, the second export returns
     * null; that gives one failure event and a final request with two records.
     */
    internal suspend fun uploadData() {
        val singleHistoryRecord = BaiGuoTongApplication.uploadList[0]
        Log.d(
            "上传云端文件",
            "uploadData-->${singleHistoryRecord.sessionId}"
        )
        // A record without a sessionId is dropped without an export. If it was the last one and
        // nothing succeeded, it is marked failed and the batch is closed.
        val historyId = singleHistoryRecord.sessionId ?: run {
            BaiGuoTongApplication.uploadList.removeAt(0)
            if (BaiGuoTongApplication.uploadList.size > 0) {
                Log.d(
                    "上传云端文件",
                    "第一步部分-->AAA"
                )
                uploadData()
            } else {
                if (BaiGuoTongApplication.uploadSuccessList.size > 0) {
                    Log.d(
                        "上传云端文件",
                        "第一步部分-->BBB"
                    )
                    uploadResult(uploadCloudHistoryList(BaiGuoTongApplication.uploadSuccessList))
                } else {
                    Log.d(
                        "上传云端文件",
                        "第一步部分-->CCC"
                    )
                    vm.upDataRecordTypeById(singleHistoryRecord.id, getString(R.string.上传失败))
                    EventBus.getDefault()
                        .post(UploadRecordEvent(singleHistoryRecord.sessionId, false))
                    // Clearing uploadAllList ends the running batch, which unblocks move, delete
                    // and a new upload.
                    BaiGuoTongApplication.uploadAllList.clear()
                    EventBus.getDefault().post(UploadRecordAdapterEvent())
                    // The job may outlive the screen, so this main-thread block returns early when
                    // the activity is finishing, before it touches the popup or views.
                    GlobalScope.launch(Dispatchers.Main) {
                        if (isFinishing){
                            return@launch
                        }
                        upDataLoadingPopup.smartDismiss()
                        ToastUtil.showLong(this@ManageRecordActivity, R.string.上传失败)
                        clearSelectData()
                    }
                }
            }
            return
        }
        // export returns null for a record with no detail rows, for an exception while building
        // files, or when the OSS upload stored no URL.
        val url = export(
            subtype,
            singleHistoryRecord.sessionId!!,
            singleHistoryRecord,
            this@ManageRecordActivity

        )

        Log.d("上传云端文件", "第二步部分-->AAA")
        if (url.isNullOrEmpty()) {
            Log.d("上传云端文件", "第三步部分-->AAA")
            // The record is marked 上传失败 in the database through the view model. The event also
            // updates its row on screen, and the queue then advances as in the success path.
            vm.upDataRecordTypeById(singleHistoryRecord.id, getString(R.string.上传失败))
            EventBus.getDefault().post(UploadRecordEvent(singleHistoryRecord.sessionId, false))
            BaiGuoTongApplication.uploadList.removeAt(0)
            if (BaiGuoTongApplication.uploadList.size > 0) {
                Log.d("上传云端文件", "第三步部分-->BBB")
                uploadData()
                return
            }
            if (BaiGuoTongApplication.uploadSuccessList.size > 0) {
                Log.d("上传云端文件", "第三步部分-->CCC")
                uploadResult(uploadCloudHistoryList(BaiGuoTongApplication.uploadSuccessList))
                return
            }
            Log.d("上传云端文件", "第三步部分-->DDD")
            BaiGuoTongApplication.uploadAllList.clear()
            EventBus.getDefault().post(UploadRecordAdapterEvent())
            GlobalScope.launch(
                Dispatchers.Main,
                block = ManageRecordActivityUploadDataFailedClosure(this@ManageRecordActivity)
            )
            return
        }
        // The CloudRecord keeps the sessionId as historyId, which uploadResult and uploadRecord
        // later match against records. The file type is fixed as "zip" and the platform as
        // "android".
        val historyRecord = CloudRecord(
            historyId,
            singleHistoryRecord.subheadTitle,
            SystemUtil.formatDate(singleHistoryRecord.createTime),
            null,
            url,
            "zip",
            "android",
            subtype,
            vm.getServiceId(singleHistoryRecord.subtype),
            "1",
            null,
            null
        )
        BaiGuoTongApplication.uploadSuccessList.add(historyRecord)
        BaiGuoTongApplication.uploadList.removeAt(0)
        if (BaiGuoTongApplication.uploadList.size > 0) {
            Log.d("上传云端文件", "第二步部分-->BBB")
            uploadData()
            return
        }
        Log.d("上传云端文件", "第二步部分-->CCC")
        uploadResult(uploadCloudHistoryList(BaiGuoTongApplication.uploadSuccessList))
    }

    /**
     * Runs after the single batch request. On success, every record in uploadSuccessList is marked
     * 已上传 in the database by its sessionId. Either way, the response goes to a main-thread
     * closure.
     */
    private fun uploadResult(response: ResponseResult<Any>) {
        if (response.ok()) {
            for (item in BaiGuoTongApplication.uploadSuccessList) {
                DatabaseManager.db.teleconferenceRecordDao
                    .updateRecordTypeBySessionId(item.historyId, getString(R.string.已上传))
            }
        }
        GlobalScope.launch(
            Dispatchers.Main,
            block = ManageRecordActivityUploadResultNotifyClosure(response, this@ManageRecordActivity)
        )
    }

    /**
     * Sends all records in one request whose id is the current time in milliseconds and whose uid
     * comes from MQTTHelper. Any throwable becomes an error ResponseResult through ApiException,
     * so callers always get a response. The apply block logs the duration in whole seconds, so
     * 2500 ms logs as 2.
     */
    private suspend fun uploadCloudHistoryList(recordList: List<CloudRecord>): ResponseResult<Any> {
        Log.d(
            "上传云端文件",
            "开始---" + SystemUtil.formatDate(System.currentTimeMillis())
        )
        startTime = System.currentTimeMillis()
        val requestBody: HashMap<String, Any> = HashMap()
        requestBody["id"] = System.currentTimeMillis()
        requestBody["uid"] = MQTTHelper.uid
        requestBody["records"] = recordList
        return try {
            val string = Api.get().uploadCloudHistoryList(requestBody.toRequestBody())
            string
        } catch (throwable: Throwable) {
            Log.d(
                "上传云端文件",
                "错误结果-->" + throwable.message
            )
            ApiException.build(throwable).toResponse()
        }.apply {
            Log.d(
                "上传云端文件",
                "结束---" + SystemUtil.formatDate(System.currentTimeMillis()) + ";;总共时间：" + (System.currentTimeMillis() - startTime) / 1000 + " 秒"
            )
        }
    }


    /**
     * Rebuilds selectAllList from scratch on every row toggle. return@forEach skips only the
     * current row, so the scan goes on past an unselected one. Example: two rows, both selected
     * and both 已上传, give the label 全不选, an empty selectAllList and isExists true, so upload is
     * disabled. Adding a selected row that is not uploaded enables it.
     */
    private fun isSelectAll() {
        selectAllList.clear()
        var isAllSelect = true
        var isExists = false
        adapter.data.forEach {
            if (!it.isSelect) {
                isAllSelect = false
                return@forEach
            }
            if (it.recordType != getString(R.string.已上传)) {
                selectAllList.add(it)
            } else {
                isExists = true
            }
        }
        if (!isAllSelect) {
            binding.tvSelect.text = getString(R.string.全选)
        } else {
            binding.tvSelect.text = getString(R.string.全不选)
        }
        if (isExists) {
            setTvUploadEnabled(selectAllList.size > 0)
        } else {
            setTvUploadEnabled(true)
        }
    }

    /**
     * True as soon as any row is selected, including rows already 已上传. The selection lives on the
     * record objects themselves.
     */
    private fun isExistData(): Boolean {
        adapter.data.forEach {
            if (it.isSelect) {
                return true
            }
        }
        return false
    }

    /**
     * Writes the same isSelect to every row and redraws the whole list. selectAllList is left
     * unchanged here.
     */
    private fun isClearSelect(isAllSelect: Boolean) {
        adapter.data.forEach {
            it.isSelect = isAllSelect
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Every selected row, uploaded or not, goes to HistoryRecordGroupActivity along with subtype
     * and the current group id. The answer comes back through moveRecordResult.
     */
    private fun batchMoveData() {
        val selectList = mutableListOf<TeleconferenceRecord>()
        adapter.data.forEach {
            if (it.isSelect) {
                selectList.add(it)
            }
        }
        if (selectList.isEmpty()) {
            ToastUtil.showShort(this, R.string.至少选择一条数据)
            return
        }
        moveRecordResult.launch(
            Intent(
                HistoryRecordGroupActivity.bindIntent(
                    this,
                    selectList,
                    subtype,
                    currentGroup?.groupID
                )
            )
        )
    }

    /**
     * Registered during construction because result launchers must be registered before the
     * activity reaches STARTED. Result code 101 closes this screen, and any other result reloads
     * the list.
     */
    private val moveRecordResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 101) {
                finish()
            } else {
                vm.getRecordList(subtype, currentGroup, sourceSessionId = sourceSessionId)
            }
        }

    /**
     * The dialog's clicked item becomes isAllDelete only when it equals 1. Any other item deletes
     * with false.
     */
    private fun deleteShowDialog() {
        val dialog = DeleteRecordDialog.newInstance()
        dialog.setDialogParams(false)
        dialog.setClickItemListener(object : DeleteRecordDialog.ClickItemListener {
            override fun clickItem(item: Int) {
                batchDeleteData(item == 1)
            }
        })
        dialog.show(supportFragmentManager, "删除历史记录的弹窗")
    }

    /**
     * Local audio is deleted before the view model call, and filePath is cleared on each record,
     * so the records given to deleteRecordList no longer point at files. Example: deleting
     * /x/a.pcm also removes /x/a.wav if that file exists.
     */
    private fun batchDeleteData(isAllDelete: Boolean) {
        val selectList = mutableListOf<TeleconferenceRecord>()
        adapter.data.forEach {
            if (it.isSelect) {
                selectList.add(it)
            }
        }
        if (selectList.isEmpty()) {
            ToastUtil.showShort(this, R.string.至少选择一条数据)
            return
        }
        selectList.forEach {
            if (it.filePath != null) {
                val audioFile = File(it.filePath!!)
                if (FileConvertUntil.isExistsFile(audioFile)) {
                    audioFile.delete()
                }
                // A pcm recording may have a converted wav copy at the same path with the "pcm"
                // extension replaced by "wav".
                if (it.filePath!!.endsWith("pcm")) {
                    val path = it.filePath!!.removeSuffix("pcm") + "wav"
                    val wavFile = File(path)
                    if (wavFile.exists() && wavFile.isFile) {
                        wavFile.delete()
                    }
                }
            }
            it.filePath = null
        }
        vm.deleteRecordList(selectList, isAllDelete)
    }

    /**
     * Passes every selected row to removeAllGroup. The tvRemove listener has already required at
     * least one selection.
     */
    private fun batchRemoveData() {
        val selectList = mutableListOf<TeleconferenceRecord>()
        adapter.data.forEach {
            if (it.isSelect) {
                selectList.add(it)
            }
        }
        vm.removeAllGroup(selectList)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Builds the cloud archive for one record. It loads the record's RecordDetail rows by
     * sessionId and returns null when there are none. It then writes the subtitle file, the
     * BitmapUtil.readPdf output and the audio, and uploads them zipped under the sessionId. Null
     * entries for files that could not be made still go into the list handed to zipping. Any
     * Exception, including IOException from exportSrt, yields null, so uploadData counts the
     * record as failed.
     */
    suspend fun export(
        lxString: String?,
        sessionId: String,
        record: TeleconferenceRecord,
        context: Context
    ): String? {
        //更心SessionId查询对应的数据
        val list =
            DatabaseManager.db.recordDetailDao.getRecordBySessionId2(sessionId)
        Log.d("写入数据-->", "lxString==$lxString;;;list==" + Gson().toJson(list))
        if (list.isNullOrEmpty()){
            return null
        }
        return try {
            val fileArray = arrayListOf<File?>()
            val srtFile = exportSrt(record.sessionId.toString(), list)
            val bitFile = BitmapUtil.readPdf(list.toMutableList(), context, record.sessionId)

            val wavFile = exportAudio(record, record.sessionId.toString())
            fileArray.add(srtFile)
            fileArray.add(bitFile)
            fileArray.add(wavFile)
            upLoadFile(record.sessionId.toString(), fileArray)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /***
     * 上传文件到OSS
     *@param fileArray  文件
     * @param zipFileName  压缩文件名称
     */
    private fun upLoadFile(zipFileName: String, fileArray: List<File?>): String? {
        // Zips the files under zipFileName and uploads only when the zip exists and is non-empty.
        // The closure gets the AtomicReference, and this method returns whatever it holds once
        // synchronizationUploadHistoryFile returns. The result is null when the zip is missing or
        // empty, when initOss gives null, or when nothing was stored.
        val url = AtomicReference<String?>()
        val zipFile = zipFolder(zipFileName, fileArray)
        if (FileConvertUntil.isExistsFile(zipFile)) {
            if (zipFile!!.length() > 0) {
                val service = OssManage.initOss()
                service?.synchronizationUploadHistoryFile(zipFile, ManageRecordActivityUpLoadFileClosure(zipFileName, zipFile, url))
            }
        }
        return url.get()
    }

    /**
     * 处理录音文件
     * @param singleHistoryRecord  对应的历史数据记录Bean
     * @param name  音频文件名称
     * */
    private fun exportAudio(
        singleHistoryRecord: TeleconferenceRecord,
        name: String
    ): File? {
        // Produces an mp3 in the app cache named after name. Example for name s1: a pcm path
        // becomes cache/s1.wav, then cache/s1.mp3, and the wav is deleted. A .wav path converts
        // straight to cache/s1.mp3. A missing file, another extension or an empty result gives
        // null.
        return if (singleHistoryRecord.filePath.isNullOrEmpty()) {
            null
        } else {
            val audioFileAaa = File(singleHistoryRecord.filePath!!)
            if (audioFileAaa.exists() && audioFileAaa.name.endsWith("pcm")) {//说明是对应的pcm格式的音频文件
                if (audioFileAaa.name.endsWith("pcm")) {
                    singleHistoryRecord.filePath?.let { pcmPath ->
                        try {
                            val saveWavPath: String =
                                BaiGuoTongApplication.getInstance().cacheDir.absolutePath + File.separator + name + ".wav"
                            // Any older wav of the same name is deleted first, so the copy starts
                            // from a fresh file.
                            if (File(saveWavPath).exists()) {
                                File(saveWavPath).delete()
                            }
                            WaveUtil.copyWaveFile(pcmPath, saveWavPath, 16000)
                            WaveUtil.wavToMp3(saveWavPath, saveWavPath.replace(".wav", ".mp3"))
                            // The intermediate wav is removed after conversion, and only the mp3
                            // is returned.
                            if (File(saveWavPath).exists()) {
                                File(saveWavPath).delete()
                            }
                            val path = saveWavPath.replace(".wav", ".mp3")
                            val target = File(path)
                            if (target.exists() && target.isFile && target.length() > 0) {
                                target
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            // Conversion errors are caught here, so a broken pcm yields null audio
                            // instead of failing the whole export.
                            e.printStackTrace()
                            null
                        }
                    }
                } else {
                    null
                }
            } else {
                // This branch is reached when the path is missing or is not a pcm file, so the
                // check below is made again on that path.
                val audioFileAbb = File(singleHistoryRecord.filePath!!)
                if (audioFileAbb.exists()) {
                    if (audioFileAbb.name.endsWith(".wav")) {
                        val saveWavPath: String =
                            BaiGuoTongApplication.getInstance().cacheDir.absolutePath + File.separator + name + ".mp3"
                        WaveUtil.wavToMp3(singleHistoryRecord.filePath!!, saveWavPath)
                        val mp3FileAaa = File(saveWavPath)
                        if (mp3FileAaa.exists() && mp3FileAaa.isFile && mp3FileAaa.length() > 0) {
                            mp3FileAaa
                        } else {
                            Log.d("音频的总时长-->", "音频不存在 audioFileAaa")
                            null
                        }
                    } else {
                        Log.d("音频的总时长-->", "音频不存在 audioFileAbb")
                        null
                    }
                } else {
                    Log.d("音频的总时长-->", "音频不存在 audioFileAbb")
                    null
                }
            }
        }
    }

    /**
     * 导出Srt 字幕文件
     *
     * @param list 数据
     */
    @Throws(IOException::class)
    private fun exportSrt(
        name: String,
        list: List<RecordDetail>
    ): File {
        // Writes one numbered cue per detail row into cache/name.srt, replacing any older file.
        // Each cue runs from the previous row's progressEnd to its own, starting at 0. Example:
        // ends of 3000 and 7500 give cues 0 to 3000 and 3000 to 7500, both formatted by
        // DateUtil.stampToDateDetail2. The cue text is source, then target and enSubsidiary on
        // their own lines when non-empty, with CRLF breaks and a blank line between cues.
        val file = File(BaiGuoTongApplication.getInstance().cacheDir, "$name.srt")
        if (file.exists()) file.delete()
        val fileWriter = FileWriter(file)
        try {
        var start: Long = 0
        var number = 0
        for (detail in list) {
            number++
            fileWriter.write(number.toString())
            fileWriter.write("\r\n")
            // Both Long timestamps are narrowed with toInt before formatting.
            fileWriter.write(
                DateUtil.stampToDateDetail2(start.toInt()) +
                        " --> " + DateUtil.stampToDateDetail2(detail.progressEnd.toInt())
            )
            fileWriter.write("\r\n")
            fileWriter.write(detail.source.orEmpty())
            if (!detail.target.isNullOrEmpty()) {
                fileWriter.write("\r\n")
                fileWriter.write(detail.target)
            }
            if (!detail.enSubsidiary.isNullOrEmpty()) {
                fileWriter.write("\r\n")
                fileWriter.write(detail.enSubsidiary)
            }
            fileWriter.write("\r\n\r\n")
            start = detail.progressEnd
        }
        } finally {
            // The writer is closed even if a write throws. The exception still reaches export,
            // which turns it into null.
            fileWriter.close()
        }
        return file
    }

    /**
     * Ignored once the activity is finishing. A failure event that carries a sessionId marks
     * matching rows 上传失败 and redraws the last matching position. Any other event marks each row
     * whose sessionId matches an entry in uploadSuccessList as 已上传. These changes touch only the
     * adapter's records; the database is updated by uploadResult and vm.upDataRecordTypeById.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadRecord(event: UploadRecordEvent) {
        if (isFinishing) {
            return
        }
        if (!event.sessionId.isNullOrEmpty() && !event.isSuccess) {
            var position = -1
            adapter.data.forEachIndexed { index, item ->
                if (item.sessionId == event.sessionId) {
                    item.recordType = getString(R.string.上传失败)
                    position = index
                }
            }
            if (position != -1) {
                adapter.notifyItemChanged(position)
            }
        } else {
            var isHaveSuccessData = false
            for (dataA in BaiGuoTongApplication.uploadSuccessList) {
                for (record in adapter.data) {
                    if (record.sessionId == dataA.historyId) {
                        record.recordType = getString(R.string.已上传)
                        isHaveSuccessData = true
                        // Only the first matching row is changed for each success entry.
                        break
                    }
                }
            }
            if (isHaveSuccessData) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Reloads currentUser after a payment, so later VIP checks in setTvUploadEnabled and the
     * upload click see the new status. The button's current look is not redrawn here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayResultEvent) {
        currentUser = UserUtils.getCurrent()
    }

}
