/*
 * Lists saved records for one service subtype taken from the launching intent, with group folders,
 * a search mode, a per-record action menu, cloud upload and translated summaries. batchState (list
 * or search), isGrouping and currentGroup together decide what showUIBatchState shows and which
 * records it requests, and each mode change in this class goes through that method. Results come
 * back through LiveData observers registered in initObserver. Tapping a row stores currentRecord
 * and clickRecordPosition, which later menu actions, activity results and observers read to update
 * that row. Background upload progress arrives over EventBus, registered in init and unregistered
 * in onDestroy.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.databinding.ActivityTeleconferenceRecordBinding
import com.mirevel.baiguotong.dialogs.DeleteRecordDialog
import com.mirevel.baiguotong.dialogs.EditRecordTitle
import com.mirevel.baiguotong.dialogs.TextListPopWindow
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.dialogs.VipRightsTipDialog
import com.mirevel.baiguotong.events.ErrorMsgEvent
import com.mirevel.baiguotong.events.UploadRecordAdapterEvent
import com.mirevel.baiguotong.events.UploadRecordEvent
import com.mirevel.baiguotong.hardpiece.dialogs.PromptDialog
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.data.bean.TextSingleData
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.summary.SummaryDetailActivity
import com.mirevel.baiguotong.modules.teleconferencing.adapter.GroupFileAdapter
import com.mirevel.baiguotong.modules.teleconferencing.adapter.TeleconferenceRecordAdapter
import com.mirevel.baiguotong.modules.teleconferencing.entity.CloudRecord
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.TeleconferenceRecordViewModel
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.data.result.StateResult
import com.mirevel.baiguotong.modules.translate.data.result.TextResult
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.room_db.chatgpt.Summary
import com.mirevel.baiguotong.room_db.group_record.GroupRecord
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class TeleconferenceRecordActivity :
    Hilt_TeleconferenceRecordActivity<ActivityTeleconferenceRecordBinding>() {

    @Inject
    lateinit var adapter: TeleconferenceRecordAdapter

    @Inject
    lateinit var groupFileAdapter: GroupFileAdapter

    /**
     * Cloud history entries from the latest successful fetch; emptied on every fetch result and
     * matched against local records by historyId == sessionId during the first-load
     * reconciliation.
     */
    private lateinit var cloudRedcordList: MutableList<CloudRecord>

    /**
     * Service subtype read from the LX_SERVICE_NAME extra in init; it scopes every list, group and
     * search request and goes into the uploaded CloudRecord.
     */
    var subtype = ""
    val vm: TeleconferenceRecordViewModel by viewModels()

    /**
     * isGrouping and currentGroup are set together when a group is opened and cleared together
     * when it is left; while grouping the group strip stays hidden.
     */
    private var isGrouping = false
    private var currentGroup: GroupRecord? = null

    // 0 编辑状态  1 搜索状态
    private var batchState = MMKVConstant.constant_0

    // 是否正在选择相关数据
    private var isSelectUI = false

    /**
     * The last tapped record and its adapter position, set on every child click before the
     * upload-in-progress check and read by the menu actions, the upload observers and the
     * detail-screen result.
     */
    private var currentRecord: TeleconferenceRecord? = null
    private var clickRecordPosition = MMKVConstant.constant_0

    /**
     * Kept so showMenuPopup opens only one menu at a time and the back key can close it before
     * doing anything else.
     */
    private var textListPopWindow: TextListPopWindow? = null

    /**
     * Clears the base class hasLayoutTop flag before inflating the view binding.
     */
    override fun createBinding(): ActivityTeleconferenceRecordBinding {
        hasLayoutTop = false
        return ActivityTeleconferenceRecordBinding.inflate(layoutInflater)
    }

    //段落总结
    lateinit var loadingPopup: LoadingPopupView

    //上传云端
    lateinit var upDataLoadingPopup: LoadingPopupView


    private val recordPosition =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK is handled. A "date" extra other than -1 is stored on currentRecord
            // as selectPosition and saved; an isChange of true relabels the tapped row with the
            // 待同步 string and redraws only that row.
            if (it.resultCode == Activity.RESULT_OK) {
                val position = it.data?.getIntExtra("date", -1)
                if (position != null && position != -1) {
                    currentRecord?.let { it1 ->
                        it1.selectPosition = position
                        Log.d("当前对象", "position==${position}")
                        vm.saveRecordDetails(it1)
                    }
                }
                // Comparing with true treats a missing result intent (null) as no change.
                val isChange = it.data?.getBooleanExtra("isChange", false) == true
                if (isChange) {
                    currentRecord?.recordType = getString(R.string.待同步)
                    adapter.notifyItemChanged(clickRecordPosition)
                }
            }
        }
    /**
     * Whatever the move screen returns, the view resets to the top-level list state and reloads
     * groups and records.
     */
    private val moveRecordResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            batchState = MMKVConstant.constant_0
            isGrouping = false
            currentGroup = null
            showUIBatchState()
        }
    /**
     * After the manage screen the group is dropped only in list state; in search state it is kept,
     * and the list reloads either way.
     */
    private val managerRecordResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (batchState == MMKVConstant.constant_0) {
                isGrouping = false
                currentGroup = null
            }
            showUIBatchState()
        }


    override fun init() {
        cloudRedcordList = mutableListOf()
        // toString on a missing extra gives the text "null", which matches no case below and so
        // maps to LISTEN.
        subtype = intent.getStringExtra("LX_SERVICE_NAME").toString()
        sourceSessionId = intent.getStringExtra("LX_SERVICE_ID")
        // Known subtypes pass through unchanged; any other value, for example HEADSET_ASR, becomes
        // LISTEN for the cloud history request.
        cloudServiceType = when (subtype) {
            "OFFLINE" -> "OFFLINE"
            "ASR" -> "ASR"
            "SIMULTANEOUS" -> "SIMULTANEOUS"
            "ACROSS" -> "ACROSS"
            else -> "LISTEN"
        }
        // The check keeps a repeated init from registering twice; onDestroy removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        adapter.setCurrentUser(currentUser)
        binding.rcv.adapter = adapter
        binding.rcvGroup.adapter = groupFileAdapter
        initPopup()
        initListener()
        initObserver()
        // The first list load happens here for every user; VIP users also request cloud history,
        // and that result calls showUIBatchState again, reloading the list.
        showUIBatchState()
        if (currentUser.isVIP) {
            // Paired with hideLoad in the getCloudRecordListResult observer.
            showLoading()
            vm.getCloudHistoryList(cloudServiceType, "", true)
        }
    }

    private fun initPopup() {

        // Summary loading popup anchored at the back button, driven by isShowLoading and the
        // summary and translator callbacks.
        loadingPopup = XPopup.Builder(this)
            .atView(binding?.ivBack)
            .isCenterHorizontal(true)
            .asLoading(getString(R.string.总结过程中))

        // Cannot be closed by touching outside or pressing back, so it stays up until an upload
        // observer dismisses it.
        upDataLoadingPopup = XPopup.Builder(this)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asLoading("  " + getString(R.string.正在上传) + "  ", R.layout.xpopup_center_impl_loading,
                LoadingPopupView.Style.Spinner)
    }

    /**
     * Wires the click, text and adapter listeners; called once from init before the observers
     * exist.
     */
    private fun initListener() {
        //提示
        binding.ivTips.setOnClickListener {
            showTip()
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Passes the grouping state, group id, subtype and service id to the management screen;
        // managerRecordResult handles the return.
        binding.tvManage.setOnClickListener {
            managerRecordResult.launch(
                ManageRecordActivity.bingIntent(
                    this,
                    isGrouping,
                    currentGroup?.groupID,
                    subtype,
                    intent.getStringExtra("LX_SERVICE_ID")
                )
            )
        }
        // Switches into search state (constant_1); showUIBatchState then hides this button and
        // shows the search box.
        binding.tvSearchCancel.setOnClickListener {
            batchState = MMKVConstant.constant_1
            showUIBatchState()
        }
        // Clearing the text runs the search watcher with an empty query, and the full list for the
        // current group is then requested too.
        binding.ivDelete.setOnClickListener {
            //搜索
            binding.editSearch.setText("")
            vm.getRecordList(
                subtype, currentGroup,
                this,
                sourceSessionId = sourceSessionId
            )
        }

        //分组点击事件
        groupFileAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!fastClick()) {
                //分组操作
                showGroupEdit(view, position)
            }
        }
        //分组点击事件
        groupFileAdapter.setOnItemClickListener { adapter, view, position ->
            batchState = MMKVConstant.constant_0
            // Opening a group folder: list state, isGrouping set, currentGroup taken from the
            // tapped position, then showUIBatchState hides the strip and loads that group's
            // records.
            isGrouping = true
            currentGroup = groupFileAdapter.getItem(position)
            showUIBatchState()
        }

        // Searches only in search state, so the setText("") calls made in list state never start a
        // search.
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (batchState == MMKVConstant.constant_1) {
                    // The clear button shows only while the box holds text.
                    binding.ivDelete.visibility = if (s == null || s.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    // Each edit issues a search scoped to subtype and currentGroup; an empty
                    // string is passed on as is.
                    vm.searchRecordList(subtype, s.toString(), currentGroup)
                }
            }

        })

        //点击事件
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as TeleconferenceRecord
            // Recorded before any check, so these point at this row even when the click is then
            // refused.
            currentRecord = item
            clickRecordPosition = position
            // For VIP users a record whose sessionId is in the application-wide uploadAllList is
            // locked and the click only shows a toast.
            if (currentUser.isVIP) {
                val isIn =
                    BaiGuoTongApplication.uploadAllList.find { it1 -> it1.sessionId == item.sessionId } != null
                if (isIn) {
                    ToastUtil.showLong(this, getString(R.string.检测到当前记录正在后台批量上传中))
                    return@setOnItemChildClickListener
                }
            }

            when (view.id) {
                // A row tap opens the detail screen with the record as JSON, unless isSelectUI is
                // true; the result comes back to recordPosition.
                R.id.root_item -> {
                    //列表点击
                    if (isSelectUI) return@setOnItemChildClickListener
                    val intent = Intent(this, RecordDetailActivity::class.java)
                    intent.putExtra("LX_SERVICE_NAME", this.intent.getStringExtra("LX_SERVICE_NAME"))
                    intent.putExtra("RECORD_ID", item.sessionId)
                    intent.putExtra("Record_Bean", GsonTools().toJson(item))
                    recordPosition.launch(intent)
                }

                // HEADSET_ASR and BILINGUAL records open the menu with isHide true, which drops
                // the summary entry.
                R.id.history_more -> {
                    //弹出列表项
                    showMenuPopup(
                        view,
                        item.subtype == "HEADSET_ASR" || item.subtype == "BILINGUAL"
                    )
                }
            }

        }
    }

    /**
     * Registers every LiveData observer, then starts the context-id, function-data and
     * record-update requests.
     */
    private fun initObserver() {
        // Upload result: the popup always closes; only true marks the tapped row 已上传 in memory,
        // redraws it and saves the label by id, while false leaves the row as it was.
        vm.uploadCloudHistoryListResult.observe(this) {
            upDataLoadingPopup.smartDismiss()
            if (it) {
                ToastUtil.showLong(this, getString(R.string.上传成功))
                currentRecord!!.recordType = getString(R.string.已上传)
                adapter.notifyItemChanged(clickRecordPosition)
                vm.upDataRecordTypeById(currentRecord!!.id, getString(R.string.已上传))
            }
        }
        // Export result: a non-empty value is sent as one CloudRecord (zip, android, subtype and
        // vm.getServiceId for the record's subtype); null or empty ends the upload with 上传失败 shown
        // and saved.
        vm.exportFileResult.observe(this) {
            if (!it.isNullOrEmpty()) {
                vm.uploadCloudHistoryList(
                    mutableListOf(
                        CloudRecord(
                            currentRecord!!.sessionId!!,
                            currentRecord!!.subheadTitle,
                            SystemUtil.formatDate(currentRecord!!.createTime),
                            null,
                            it,
                            "zip",
                            "android",
                            subtype,
                            vm.getServiceId(currentRecord!!.subtype),
                            "1"
                        )

                    )
                )
            } else {
                upDataLoadingPopup.smartDismiss()
                ToastUtil.showLong(this, R.string.上传失败)
                currentRecord!!.recordType = getString(R.string.上传失败)
                adapter.notifyItemChanged(clickRecordPosition)
                vm.upDataRecordTypeById(currentRecord!!.id, getString(R.string.上传失败))
            }
        }

        // Every cloud result empties cloudRedcordList; only an ok() response refills it and clears
        // isErrorCloud. The list is then reloaded through showUIBatchState.
        vm.getCloudRecordListResult.observe(this) {
            hideLoad()
            cloudRedcordList.clear()
            if (it?.ok() == true) {
                isErrorCloud = false
                it.data?.let(cloudRedcordList::addAll)
            }
            showUIBatchState()
        }

        //数据库改变
        vm.groupRecord.observe(this) {
            // The group strip is hidden inside a group, in search state or when there are no
            // groups; only otherwise are the groups bound.
            if (isGrouping || it.isNullOrEmpty() || batchState == MMKVConstant.constant_1) {
                binding.rcvGroup.visibility = View.GONE
            } else {
                binding.rcvGroup.visibility = if (isGrouping) View.GONE else View.VISIBLE
                groupFileAdapter.setNewInstance(it.toMutableList())
            }
        }

        vm.recordList.observe(this) {
            // Runs once per arming of isFirstHandleCloudRedcord (true at start and after a pay
            // result makes the user VIP). The flag is consumed even when isErrorCloud is still
            // true or the list is empty, and then nothing is relabelled.
            if (currentUser.isVIP && isFirstHandleCloudRedcord) {
                isFirstHandleCloudRedcord = false
                if (!isErrorCloud && !it.isNullOrEmpty()) {
                    // With no cloud records at all, every record labelled 已上传 or 待同步 becomes 本地存储
                    // and the label is saved by id.
                    if (cloudRedcordList.isEmpty()) {
                        it.forEach { record ->
                            if (record.recordType == getString(R.string.已上传) || record.recordType == getString(
                                    R.string.待同步
                                )
                            ) {
                                record.recordType = getString(R.string.本地存储)
                                vm.upDataRecordTypeById(record.id, getString(R.string.本地存储))
                            }
                        }
                    } else {
                        // Otherwise only records with no matching cloud historyId are relabelled:
                        // local A (已上传) and B (待同步) against cloud holding only A leaves A alone
                        // and turns B into 本地存储.
                        it.forEach { record ->
                            val find = cloudRedcordList.find { cDate ->
                                cDate.historyId == record.sessionId
                            }
                            if (find == null) {
                                if (record.recordType == getString(R.string.已上传) || record.recordType == getString(R.string.待同步)) {
                                    record.recordType = getString(R.string.本地存储)
                                    vm.upDataRecordTypeById(
                                        record.id,
                                        getString(R.string.本地存储)
                                    )
                                }
                            }
                        }
                    }

                }
            }
            // A null or empty list installs the empty layout first; the list is bound in every
            // case.
            DialogUtils.dismiss()
            if (it.isNullOrEmpty()) {
                adapter.setEmptyView(R.layout.empty_discount)
            }
            adapter.setNewInstance(it?.toMutableList())


        }

        // After a successful delete in search state the screen returns to list state and reloads;
        // in list state nothing more happens here.
        vm.deleteSuccess.observe(this) {
            if (it == true) {
                ToastUtil.showShort(this, R.string.删除成功)
                if (batchState == MMKVConstant.constant_1) {
                    batchState = MMKVConstant.constant_0
                    showUIBatchState()
                }
            } else {
                ToastUtil.showShort(this, R.string.操作失败)
            }
        }

        // A non-empty id is stored in serviceContextId and initTextTranslate builds the translator
        // from it; null or empty values are ignored.
        vm.serviceContextId.observe(this) {
            if (it != null && it.isNotEmpty()) {
                serviceContextId = it
                initTextTranslate()
            }
        }
        vm.getServiceContextId()

        vm.isShowLoading.observe(this) {
            if (it == true) {
                if (!loadingPopup.isShow) {
                    loadingPopup.show()
                }
            } else {
                //防止出现疯狂闪现再隐藏的情况
                loadingPopup.delayDismiss(50)
            }
        }

        // summarySuccess true loads the summary for the current summaryId; false ends the loading
        // popup through hideLoading.
        vm.summarySuccess.observe(this) {
            if (it == true) {
                vm.summaryId.value?.let { it1 ->
                    vm.getSummaryBean(it1)
                }
            } else {
                vm.hideLoading()
            }
        }
        vm.summary.observe(this) {
            it?.let { summary ->
                if (summary.source != null && summary.source!!.isEmpty()) {
                    loadingPopup.smartDismiss()
                    ToastUtil.showLong(this, R.string.总结失败)
                } else if (currentRecord?.subtype == "ASR" || currentRecord?.lxService == "ASR_TRANSLATION") {
                    loadingPopup.smartDismiss()
                    SummaryDetailActivity.skipPage(this, summary.id)
                } else {
                    currentSummary = summary
                    // Other records open the page only when target is non-empty; otherwise the
                    // summary is kept in currentSummary for the translator callbacks.
                    if (!summary.target.isNullOrEmpty()) {
                        loadingPopup.smartDismiss()
                        SummaryDetailActivity.skipPage(this, summary.id)
                    } else {
                        // Both lanFrom and lanTo must be non-empty; they replace the default pair
                        // and openTextTranslate starts the translation.
                        if (currentRecord != null && currentRecord?.lanTo != null && currentRecord?.lanTo!!.isNotEmpty() && currentRecord?.lanFrom != null && currentRecord?.lanFrom!!.isNotEmpty()) {
                            toLanCode = currentRecord?.lanTo!!
                            formLanCode = currentRecord?.lanFrom!!
                            openTextTranslate()
                        } else {
                            loadingPopup.smartDismiss()
                            ToastUtil.showLong(this, R.string.总结失败)
                        }
                    }
                }
            } ?: run {
                // A null summary is treated as failure.
                loadingPopup.smartDismiss()
                ToastUtil.showLong(this, R.string.总结失败)
            }
        }
        vm.addFunctionData()
        vm.upDataRecord(filesDir.absolutePath)
    }

    /**
     * Offers edit title and delete for the group at position; the choice is matched by display
     * text against the same resources put in the list.
     */
    private fun showGroupEdit(view: View, position: Int) {
        val list: MutableList<String> = ArrayList()
        list.add(getString(R.string.编辑标题))
        list.add(getString(R.string.删除))
        val builder = XPopup.Builder(this)
        builder
            .watchView(view)
            .atView(view)
            .dismissOnTouchOutside(false)
            .asBottomList(
                "",
                list.toTypedArray<String>(),
                null
            ) { position1: Int, text: String? ->
                if (text == getString(R.string.编辑标题)) {
                    showEditGroupName(position)
                } else if (text == getString(R.string.删除)) {
                    // The delete closure gets this activity and the group position and runs on
                    // lifecycleScope, which cancels it with the activity.
                    lifecycleScope.launch(
                        block = TeleconferenceRecordActivityShowGroupEditDeleteClosure(
                            this@TeleconferenceRecordActivity,
                            position
                        )
                    )
                }
            }
            .show()
    }

    /**
     * The rename dialog starts with the group name, or empty text when it is null.
     */
    private fun showEditGroupName(position: Int) {
        val group = groupFileAdapter.getItem(position)
        val dialog = EditRecordTitle.newInstance(group.groupName.orEmpty())
        dialog.setEditListener(object : EditRecordTitle.EditListener {
            override fun editTitle(title: String) {
                // The rename closure runs on Dispatchers.IO and receives the position, the new
                // title and the dialog.
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = TeleconferenceRecordActivityShowEditGroupNameEditTitleRenameClosure(
                        this@TeleconferenceRecordActivity,
                        position,
                        title,
                        dialog
                    )
                )
            }
        })
        dialog.show(getSupportFragmentManager(), "编辑分组标题弹窗")
    }

    /**
     * Confirmation popup under the title; only tv_sure opens the group at position in list state,
     * other clicks change nothing here.
     */
    internal fun showEditeGroupMove(position: Int) {
        getTipsPPW(
            getString(R.string.温馨提示),
            getString(R.string.分组移动提示),
            getString(R.string.取消),
            getString(R.string.移动)
        ) { view: View ->

            if (view.id == R.id.tv_sure) {
                batchState = MMKVConstant.constant_0
                isGrouping = true
                currentGroup = groupFileAdapter.getItem(position)
                showUIBatchState()
            }
        }.showAsDropDown(binding.tvTitle)
    }

    /**
     * Built once by initTextTranslate; while null, openTextTranslate reports failure.
     */
    private var textTranslate: ITranslate? = null
    var lxService: String? = null

    /**
     * Session id from the LX_SERVICE_ID extra, passed to every record list request.
     */
    private var sourceSessionId: String? = null

    /**
     * Builds the action list for currentRecord from subtype, grouping and membership, then shows
     * it at the bottom; returns at once while a menu is already showing.
     */
    private fun showMenuPopup(view: View, isHide: Boolean) {
        if (textListPopWindow != null && textListPopWindow!!.isShowing) return
        val list: MutableList<String> = mutableListOf()
        // The summary entry is absent for the OFFLINE subtype and for isHide records.
        if (subtype != "OFFLINE" && !isHide) {
            list.add(getString(R.string.ChatGPT总结))
        }
        list.add(getString(R.string.编辑标题))
        list.add(getString(R.string.移动))
        // Remove-from-group appears only inside a group.
        if (isGrouping) {
            list.add(getString(R.string.移出分组))
        }
        list.add(getString(R.string.删除))
        // Upload is always listed for VIP; for others only when SVIP or the record is not yet 已上传.
        // A user who is neither gets the subscription tip instead of an upload.
        if (!currentUser.isVIP) {
            if (currentUser.isSVIP || currentRecord?.recordType != getString(R.string.已上传)) {
                list.add(getString(R.string.上传云端))
            }
        } else {
            list.add(getString(R.string.上传云端))
        }
        val isVIPOrSVIP = currentUser.isVIP || currentUser.isSVIP
        textListPopWindow =
            TextListPopWindow(this, list, null, isVIPOrSVIP, null) {
                // Actions are matched by display text against the same resources used to build the
                // list.
                if (it == getString(R.string.ChatGPT总结)) {
                    currentRecord?.let { it1 -> vm.existSummary(it1) }
                } else if (it == getString(R.string.编辑标题)) {
                    currentRecord?.let { it1 ->
                        showEditDialog(it1, clickRecordPosition)
                    }
                } else if (it == getString(R.string.移动)) {
                    // Sends only the tapped record, with subtype and current group id, to
                    // HistoryRecordGroupActivity; moveRecordResult resets the view on return.
                    val list: MutableList<TeleconferenceRecord> = mutableListOf()
                    currentRecord?.let { it1 -> list.add(it1) }
                    moveRecordResult.launch(
                        Intent(
                            HistoryRecordGroupActivity.bindIntent(
                                this,
                                list,
                                subtype,
                                currentGroup?.groupID
                            )
                        )
                    )
                } else if (it == getString(R.string.移出分组)) {
                    removeGroup()
                } else if (it == getString(R.string.删除)) {
                    deleteShowDialog()
                } else if (it == getString(R.string.上传云端)) {
                    // Upload needs VIP or SVIP and Config.availableNetwork; with no network it
                    // stops after a toast.
                    if (isVIPOrSVIP) {
                        if (!Config.availableNetwork) {
                            ToastUtil.showLong(this, R.string.网络异常)
                            return@TextListPopWindow
                        }
                        adapter
                        uploadData()
                    } else {
                        VipRightsTipDialog(this, 2).apply {
                            setText(getString(R.string.订阅SVIP可免费使用历史同步))
                            binding.btnRight.setText(R.string.立即订阅)
                            binding.btnCancel.setText(R.string.我知道了)
                            show()
                        }

                    }
                }
            }.apply {
                // Outside touches close the window; it is placed at the bottom of the window
                // holding the tapped view.
                setOutsideTouchable(true)
                if (this == null || !this.isShowing) {
                    this?.showAtLocation(view, Gravity.BOTTOM, 0, 0)
                }
            }
    }

    /**
     * Starts the upload chain: the modal popup is shown, the record is exported, and the
     * exportFileResult and uploadCloudHistoryListResult observers finish it.
     */
    private fun uploadData() {
        if (!upDataLoadingPopup.isShow) {
            upDataLoadingPopup.show()
        }
        currentRecord?.sessionId?.let { sessionId ->
            vm.export(subtype, sessionId, currentRecord!!, this)
        }
    }

    /**
     * 重命名弹窗
     */
    private fun showEditDialog(item: TeleconferenceRecord, positionRecord: Int) {
        // The closure listener gets the record, this activity, the row position and the dialog;
        // the dialog starts with the subhead title or empty text.
        val dialog = EditRecordTitle.newInstance(item.subheadTitle.orEmpty())
        dialog.setEditListener(
            TeleconferenceRecordActivityShowEditDialogClosure(item, this, positionRecord, dialog)
        )
        dialog.show(getSupportFragmentManager(), "标题编辑弹窗")
    }

    /**
     * 删除弹窗
     */
    private fun deleteShowDialog() {
        // setDialogParams(false) configures the dialog; choice 1 is passed on as isAllDelete true,
        // any other choice as false.
        val deleteRecordDialog = DeleteRecordDialog.newInstance()
        deleteRecordDialog.setDialogParams(false)
        deleteRecordDialog.setClickItemListener(object : DeleteRecordDialog.ClickItemListener {
            override fun clickItem(item: Int) {
                deleteSingData(item == 1)
            }
        })
        deleteRecordDialog.show(getSupportFragmentManager(), "删除历史记录的弹窗")
    }

    private fun deleteSingData(isAllDelete: Boolean) {
        currentRecord?.let {
            if (isAllDelete) {
                // A whole delete removes the row from the list before the view model call.
                adapter.removeAt(clickRecordPosition)
            } else {
                // A file-only delete keeps the row, removes the audio file if it is a regular file
                // and clears filePath in memory.
                it.filePath?.let { path ->
                    val file = File(path)
                    if (file.exists() && file.isFile) {
                        file.delete()
                    }
                    //如果该路径是pcm，那么顺带把同名的wav删除
                    if (path.endsWith("pcm")) {
                        // For example /x/rec.pcm gives /x/rec.wav; the test is on the letters pcm,
                        // not on an extension dot.
                        val newPath = path.removeSuffix("pcm") + "wav"
                        val fileWav = File(newPath)
                        if (fileWav.exists() && fileWav.isFile) {
                            fileWav.delete()
                        }
                    }
                }
                currentRecord?.filePath = null
            }
            // The view model is told which of the two deletes took place.
            vm.deleteRecordById(it, isAllDelete)
        }
    }

    /**
     * Removes the row from the shown group list at once and calls vm.removeGroup; the toast does
     * not wait for a result.
     */
    private fun removeGroup() {
        adapter.removeAt(clickRecordPosition)
        vm.removeGroup(currentRecord!!)
        ToastUtil.showLong(this, R.string.移除成功)

    }

    /**
     * Default pair, replaced from the record's lanTo and lanFrom before each translation.
     */
    private var toLanCode = "zh-CN"
    private var formLanCode = "en"
    var currentSummary: Summary? = null
    /**
     * Shortens both codes and starts the translator; the text is sent later by the state listener
     * in initTextTranslate.
     */
    private fun openTextTranslate() {
        if (textTranslate == null) {
            ToastUtil.showLong(this, R.string.总结失败)
            return
        }
        // Region-tagged codes shrink to their language part unless Chinese: en-US gives en, zh-TW
        // stays zh-TW, wuu-CN, zh-CN-shandong and zh-CN-sichuan give zh-CN, and codes without a
        // dash pass through.
        val shortFormLanCode = if (formLanCode.contains("-") && !formLanCode.contains("zh") && formLanCode != "wuu-CN")
            formLanCode.split("-")[0]
        else if (formLanCode == "wuu-CN" || formLanCode == "zh-CN-shandong" || formLanCode == "zh-CN-sichuan")
            "zh-CN"
        else formLanCode
        val shortToLanCode = if (toLanCode.contains("-") && !toLanCode.contains("zh") && toLanCode != "wuu-CN")
            toLanCode.split("-")[0]
        else if (toLanCode == "wuu-CN" || toLanCode == "zh-CN-shandong" || toLanCode == "zh-CN-sichuan")
            "zh-CN"
        else toLanCode
        Log.d("语言", "$shortFormLanCode;;;$shortToLanCode")
        // Starts the translator with the DICTIONARY service for the shortened pair.
        textTranslate?.init(
            buildParams(
                shortFormLanCode,
                shortToLanCode,
                LxService.DICTIONARY
            )
        )
    }

    private fun initTextTranslate() {
        // With no context id yet it is requested again, and the serviceContextId observer calls
        // back here once it arrives.
        if (serviceContextId.isEmpty()) {
            vm.getServiceContextId()
            return
        }
        // Built only once; later calls keep the existing translator and its listeners.
        if (textTranslate == null) {
            textTranslate = BGTTranslate.getTranslate(this.serviceContextId)
            textTranslate?.setResultListener(object : StateResultListener() {
                // Every state callback, whatever data.state is, sends the current summary's source
                // text; nothing is sent while currentSummary is null.
                override fun onResult(data: StateResult?) {
                    super.onResult(data)
                    Log.d("翻译过程-->", "data==${data?.state}")
                    currentSummary?.let {
                        textTranslate?.text2TextTranslate(it.source, null)
                    }
                }
            })
            textTranslate?.setResultListener(object : TextResultListener() {
                // target holds JSON with a code, then a data string holding JSON with a result
                // array of TextSingleData; the first translation of the first item is saved
                // through the closure on Dispatchers.IO.
                override fun onResult(data: TextResult?) {
                    super.onResult(data)
                    loadingPopup.smartDismiss()
                    data?.let {
                        try {
                            val parseObject: JSONObject = JSONObject.parse(it.target) as JSONObject
                            // Only code "0" or "0.0" continues; any other code ends after the
                            // popup has closed, with no toast.
                            if (parseObject.getString("code") == "0" || parseObject.getString("code") == "0.0") {
                                val parseData: JSONObject =
                                    JSONObject.parse(parseObject.getString("data")) as JSONObject
                                // A data object without result is reported as failure.
                                if (!parseData.containsKey("result")) {
                                    ToastUtil.showLong(
                                        this@TeleconferenceRecordActivity,
                                        R.string.总结失败
                                    )
                                    return@let
                                }
                                val parseArray: MutableList<TextSingleData> =
                                    JSONObject.parseArray(
                                        parseData.getString("result"),
                                        TextSingleData::class.java
                                    )
                                // An empty result array is reported as failure.
                                if (parseArray.isEmpty()) {
                                    ToastUtil.showLong(
                                        this@TeleconferenceRecordActivity,
                                        R.string.总结失败
                                    )
                                    return
                                }
                                // An item with no translations throws here, and the catch below
                                // reports failure.
                                val textTranslate =
                                    parseArray[0].translations[0]
                                lifecycleScope.launch(
                                    Dispatchers.IO,
                                    block = TeleconferenceRecordActivityInitTextTranslateOnResultSaveSummaryClosure(
                                        this@TeleconferenceRecordActivity,
                                        textTranslate.text
                                    )
                                )


                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtil.showLong(
                                this@TeleconferenceRecordActivity,
                                R.string.总结失败
                            )
                        }
                    }
                }

                // A translator error closes the popup and reports failure.
                override fun onError(errorCode: String?) {
                    super.onError(errorCode)
                    loadingPopup.smartDismiss()
                    ToastUtil.showLong(this@TeleconferenceRecordActivity, R.string.总结失败)
                }
            })

        }

    }

    /**
     * Cloud history type set from subtype in init.
     */
    private var cloudServiceType = ""
    /**
     * isFirstHandleCloudRedcord arms the one-time reconciliation; isErrorCloud stays true until a
     * cloud fetch succeeds and blocks it until then.
     */
    private var isFirstHandleCloudRedcord =true
    private var isErrorCloud =true

    // 按 batchState 切换界面并刷新列表
    private fun showUIBatchState() {
        // List state clears the search box, shows groups unless inside one, switches off
        // batchOperation and reloads both groups and records.
        if (batchState == MMKVConstant.constant_0) {
            //编辑状态
            binding.tvTitle.visibility = View.VISIBLE
            // In list state the watcher ignores this clear.
            binding.editSearch.setText("")
            binding.rcvGroup.visibility = if (isGrouping) View.GONE else View.VISIBLE
            binding.ivBack.visibility = View.VISIBLE
            binding.editSearch.visibility = View.GONE
            binding.ivDelete.visibility = View.GONE
            binding.tvSearchCancel.visibility = View.VISIBLE
            adapter.batchOperation = false
            vm.getGroupList(subtype)
            vm.getRecordList(
                subtype, currentGroup, this,
                sourceSessionId = sourceSessionId
            )
        } else if (batchState == MMKVConstant.constant_1) {
            // 搜索状态
            binding.tvTitle.visibility = View.VISIBLE
            // In search state this clear runs the watcher, so an empty search request goes out
            // before the full list request below.
            binding.editSearch.setText("")
            binding.rcvGroup.visibility = View.GONE
            binding.ivBack.visibility = View.VISIBLE
            binding.editSearch.visibility = View.VISIBLE
            adapter.batchOperation = false
            binding.tvSearchCancel.visibility = View.GONE
            // All selection marks are cleared on entering search.
            isClearSelect(false)
            vm.getRecordList(
                subtype, currentGroup, this,
                sourceSessionId = sourceSessionId
            )
        }
        // Inside a group the title is the group label plus the group name, otherwise the history
        // title.
        if (isGrouping) {
            binding.tvTitle.text = getString(R.string.分组) + "--" + currentGroup?.groupName
        } else {
            binding.tvTitle.text = getString(R.string.历史记录)
        }
    }

    /**
     * @param isAllSelect 是否是全选
     */
    private fun isClearSelect(isAllSelect: Boolean) {
        // Sets isSelect on every loaded item and redraws the whole list.
        for (datum in adapter.data) {
            datum.isSelect = isAllSelect
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Back goes through clearData, which may keep this screen open instead of finishing.
     */
    override fun onBackPressed() {
        clearData()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the ACTION_DOWN of the back key is consumed, so each press runs one clearData step.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each back press unwinds one level: an open menu closes first, then search returns to list,
     * then an open group is left, and only at the top level does the activity finish.
     */
    private fun clearData() {
        if (textListPopWindow != null && textListPopWindow!!.isShowing) {
            textListPopWindow?.dismiss()
        } else {
            if (batchState == MMKVConstant.constant_1) {
                batchState = MMKVConstant.constant_0
                showUIBatchState()
            } else if (isGrouping) {
                isGrouping = false
                currentGroup = null
                batchState = MMKVConstant.constant_0
                showUIBatchState()
            } else {
                finish()
            }
        }
    }

    @Subscribe
    fun onEventBuse(msg: ErrorMsgEvent) {
        // Known error codes map to their toast; any other code is ignored.
        when (msg.msg) {
            "401" -> ToastUtil.showLong(this, R.string.网络信号较差)
            "3116" -> ToastUtil.showLong(this, R.string.对话内容返回过长)
            "3119" -> ToastUtil.showLong(this, R.string.当前服务使用人数过多)
            "60010" -> ToastUtil.showLong(this, R.string.系统错误)
            "100035" -> ToastUtil.showLong(this, R.string.当前内容为空)
            else -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 耳机翻译，不再提示
     */
    private fun showTip() {
        // When the prompt is suppressed, nothing is shown.
        val boolean =
            PromptDialog.PromptDialogManager.shouldShowDialog(TipsType.HEADSET_HISTORY)
        // 不再提示
        if (boolean) {
            // Shown only while the manager allows the HEADSET_HISTORY tip; state 1 from the sure
            // button stores false for that tip type.
            val promptDialog =
                PromptDialog.newInstance(TipsType.HEADSET_HISTORY)
            promptDialog.setClickTipsSureListener(object : PromptDialog.ClickTipsSureListener {
                override fun clickSure(state: Int) {
                    if (state == 1) {
                        PromptDialog.PromptDialogManager.setDialogState(
                            this@TeleconferenceRecordActivity,
                            TipsType.HEADSET_HISTORY,
                            false
                        )
                    }
                }

            })
            promptDialog.show(supportFragmentManager, "不再提示")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadRecord(event: UploadRecordEvent) {
        // With no sessionId, every loaded row whose sessionId appears in uploadSuccessList becomes
        // 已上传, one row per entry, and the list is redrawn only if something changed.
        if (event.sessionId.isNullOrEmpty()) {
            var isChange = false
            BaiGuoTongApplication.uploadSuccessList.forEach { up ->
                for (item in adapter.data) {
                    if (item.sessionId == up.historyId) {
                        item.recordType = getString(R.string.已上传)
                        isChange = true
                        break
                    }
                }
            }
            if (isChange) {
                adapter.notifyDataSetChanged()
            }
        } else {
            // A failed upload labels each matching row 上传失败 and redraws the last match; a success
            // only redraws the tapped row.
            if (!event.isSuccess) {
                var index = -1
                adapter.data.forEachIndexed { position, xrData ->
                    if (xrData.sessionId == event.sessionId) {
                        xrData.recordType = getString(R.string.上传失败)
                        index = position
                    }
                }
                if (index != -1) {
                    adapter.notifyItemChanged(index)
                }
            } else {
                adapter.notifyItemChanged(clickRecordPosition)
            }
        }

    }


    /**
     * Any adapter event redraws the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadRecord(event: UploadRecordAdapterEvent) {
        adapter.notifyDataSetChanged()

    }

    /**
     * 支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayResultEvent) {
        // Only a user who was not VIP is reloaded; if the reload shows VIP, reconciliation is
        // re-armed and cloud history fetched as in init, but without showLoading.
        if (!currentUser.isVIP) {
            currentUser = UserUtils.getCurrent()
            if (currentUser.isVIP) {
                isFirstHandleCloudRedcord =true
                vm.getCloudHistoryList(cloudServiceType, "", true)
            }
        }
    }
}
