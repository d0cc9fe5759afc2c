/*
 * Shows the user's cloud conference records in a paged, pull-to-refresh list with a local name
 * search, and lets the user open, share or delete each record. Pages come from
 * TeleconferenceRecordViewModel through getCloudHistoryList and collect in allList, and loadData
 * filters allList into selectList for the adapter. Opening or sharing first asks getExportFile for
 * a cached zip in filesDir. If there is none, the view model resolves a URL and downloads the zip,
 * and isExport decides whether the zip is shared or unpacked and later parsed by toDetail. Every
 * later callback reads currentRecord and clickRecordPosition, so an item click must set them
 * before any download, share or delete step runs.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant.constant_0
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant.constant_1
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityCloudRecordBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.teleconferencing.adapter.CloudRecordAdapter
import com.mirevel.baiguotong.modules.teleconferencing.entity.CloudRecord
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.TeleconferenceRecordViewModel
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

class CloudRecordActivity : BaseBindingActivity<ActivityCloudRecordBinding>() {

    /**
     * Requests go out through this view model's methods, and results come back later through the
     * LiveData fields that initObserver observes.
     */
    val vm: TeleconferenceRecordViewModel by viewModels()

    private var popupView: BasePopupView? = null
    lateinit var loadingPopup: LoadingPopupView
    private var subtype = ""
    /**
     * constant_0 is the paged list mode, where refresh and load-more work. constant_1 is the
     * search mode, where both are switched off and filtering runs locally over allList.
     */
    private var batchState = constant_0
    /**
     * Adapter index of the last child-clicked row; the delete observer removes the row at this
     * index.
     */
    private var clickRecordPosition = constant_0
    private var allList: MutableList<CloudRecord> = mutableListOf() //记录列表所有数据
    /**
     * loadData rebuilds this list from scratch on every call and hands it to the adapter.
     */
    private var selectList: MutableList<CloudRecord> = mutableListOf() //记录列表当前显示的数据
    private var isSelectUI = false //多选状态
    /**
     * Set just before each getOssUrl call. True means the downloaded zip is shared; false means it
     * is unpacked instead.
     */
    var isExport = true
    /**
     * One-based page to request. Load-more increments it before the request, and a failed
     * load-more response decrements it again.
     */
    private var pageNum = 1
    private val pageSize = 20
    /**
     * When true, the next list response replaces allList instead of being appended to it.
     */
    private var isRefresh = true

    @Inject
    lateinit var adapter: CloudRecordAdapter
    private var lxService: String? = null
    /**
     * The record last tapped. The download, share, detail and delete paths all read it with !!, so
     * they may run only after an item click has set it.
     */
    var currentRecord: CloudRecord? = null

    override fun createBinding(): ActivityCloudRecordBinding {
        hasLayoutTop = false
        return ActivityCloudRecordBinding.inflate(layoutInflater)
    }

    /**
     * Observers are registered before showUIBatchState issues the first page request, and the
     * adapter is attached before initListener registers a click listener on it.
     */
    override fun init() {
        // Read as nullable: Mine's 云端记录 opens this screen without a service name ("null").
        subtype = (intent.getStringExtra("LX_SERVICE_NAME") as String?).toString()
        adapter = CloudRecordAdapter()
        binding.rcv.adapter = adapter
        initPopup()
        initListener()
        initObserver()
        showUIBatchState()
        // Refresh calls showUIBatchState with its defaults, which go back to page 1 and replace
        // the list.
        binding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                showUIBatchState()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced first, then showAllVisible=false keeps pageNum and makes
                // the response append to allList.
                pageNum += 1
                showUIBatchState(false, true)
            }

        })
    }

    /**
     * Builds the shared loading dialog used for downloads and detail loading. An outside touch
     * does not close it, while the back key closes it and cancels the download.
     */
    private fun initPopup() {
        loadingPopup = XPopup.Builder(this)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    //用户点击了返回键，包括物理返回和非物理返回
                    //返回true代表你想自己处理返回事件，返回false会执行默认逻辑
                    loadingPopup.dismiss()
                    // getDownloader may return null, hence the safe call. getExportFile hands back
                    // the zip only if an srt or mp3 sits beside it; otherwise it deletes the zip
                    // itself and returns null.
                    vm.getDownloader()?.cancel(true)
                    val exportFile = getExportFile()
                    if (exportFile != null) {
                        exportFile.delete()
                    }
                    // Returning true stops the default back handling after this cleanup.
                    return true
                }
            })
            .asLoading(
                "  ${getString(R.string.下载中请勿离开)}  ",
                R.layout.xpopup_center_impl_loading, LoadingPopupView.Style.Spinner
            )
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        //批量管理
        binding.tvManage.setOnClickListener {
            // When the manage screen returns, the result callback reloads page 1 whatever the
            // result code is.
            managerRecordResult.launch(
                ManageCloudRecordActivity.bingIntent(
                    this,
                    subtype
                )
            )
        }
        // Enters search mode. Refresh and load-more are switched off because search only filters
        // the rows already in allList.
        binding.tvSearchCancel.setOnClickListener {
            batchState = constant_1
            binding.srl.setEnableRefresh(false)
            binding.srl.setEnableLoadMore(false)
            showUIBatchState()
        }
        binding.ivDelete.setOnClickListener {
            // Clearing the text fires afterTextChanged, which in search mode filters again and so
            // shows the whole list.
            binding.editSearch.setText("")
        }
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // showUIBatchState itself calls setText("") in list mode, which fires this
                // watcher. The guard stops that from triggering another network request.
                if (batchState == constant_1) {
                    binding.ivDelete.visibility = if (s.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    showUIBatchState()
                }
            }
        })

        // Both child views record the item and its position first. history_more opens the
        // share/delete menu and root_item opens the record.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CloudRecord
            currentRecord = item
            clickRecordPosition = position
            when (view.id) {
                R.id.history_more -> {
                    showMenuPopup(view)
                }

                R.id.root_item -> {
                    if (isSelectUI) return@setOnItemChildClickListener
                    // A valid cached zip skips the download. Otherwise stale files for this
                    // history id are cleared, the loading dialog is shown, and isExport=false
                    // makes the download observer unpack rather than share.
                    val exportFile = getExportFile()
                    if (exportFile == null) {
                        deleteOldFile()
                        if (!loadingPopup.isShow) {
                            loadingPopup.setTitle(getString(R.string.下载中请勿离开))
                            loadingPopup.show()
                        }
                        isExport = false
                        vm.getOssUrl(currentRecord?.path!!)
                    } else {
                        if (!loadingPopup.isShow) {
                            loadingPopup.setTitle(getString(R.string.加载中))
                            loadingPopup.show()
                        }
                        // toDetail reads files, so it runs on IO and switches to Main itself for
                        // UI work.
                        lifecycleScope.launch(Dispatchers.IO) {
                            toDetail()
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private val managerRecordResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            isRefresh = true
            pageNum = 1
            // isRefresh=true and page 1 make the response replace allList.
            vm.getCloudHistoryList(subtype, "", null, pageNum, pageSize)
        }
    /**
     * Parses the unpacked <historyId>.srt in filesDir into RecordDetail entries and builds a
     * TeleconferenceRecord that carries the mp3 path if that file is non-empty. Both go as JSON
     * extras to CloudRecordDetailActivity. Called off the main thread, it dismisses the loading
     * dialog on Main on every outcome.
     */
    internal fun toDetail() {
        val file = File(BaiGuoTongApplication.getInstance().filesDir, currentRecord!!.historyId + ".srt")
        val audioFile = File(BaiGuoTongApplication.getInstance().filesDir, currentRecord!!.historyId + ".mp3")
        val teleconferenceRecord = TeleconferenceRecord()
        val recordList = ArrayList<RecordDetail>()
        // title counts lines inside one subtitle block. It is 0 before the block's number line and
        // goes up by one for each line handled after it.
        var title = 0
        var detail: RecordDetail? = null
        teleconferenceRecord.selectPosition = 0
        if (audioFile.exists() && audioFile.isFile && audioFile.length() > 0)
            teleconferenceRecord.filePath = audioFile.absolutePath
        teleconferenceRecord.lxService = currentRecord?.serviceId.toString()
        teleconferenceRecord.subtype = currentRecord?.serviceType
        if (file.exists() && file.isFile && file.length() > 0) {
            try {
                file.bufferedReader().use {
                    while (true) {
                        val line = it.readLine() ?: break
                        Log.d("line:", line)
                        // The cue number line is not parsed. It only starts a new RecordDetail
                        // whose id is its index in recordList.
                        if (title == 0) {
                            title++
                            detail = RecordDetail()
                            detail!!.id = recordList.size.toLong()
                            continue
                        }
                        // Each side of "-->" is trimmed and converted by DateUtil.srtTimeToLong
                        // into progress start and end.
                        if (line.contains("-->")) {
                            val time = line.split("-->")
                            detail!!.progressStart = DateUtil.srtTimeToLong(time[0].trim().toString())
                            detail!!.progressEnd = DateUtil.srtTimeToLong(time[1].trim().toString())
                        } else {
                            // Trace of "1", "00:00:01,000 --> 00:00:02,500", "Hello", "Hola", "":
                            // number→1, timing→2, source→3, target→4, and the blank line at 4 adds
                            // the detail and resets to 0.
                            when (title) {
                                2 -> detail!!.source = line
                                3 -> {
                                    if (line.isEmpty()) {
                                        recordList.add(detail!!)
                                        title = 0
                                        continue
                                    }
                                    detail!!.target = line
                                }
                                4 -> {
                                    if (line.isEmpty()) {
                                        recordList.add(detail!!)
                                        title = 0
                                        continue
                                    }
                                    detail!!.enSubsidiary = line
                                }
                                // A fifth line ends the block whatever it contains.
                                5 -> {
                                    recordList.add(detail!!)
                                    title = 0
                                    continue
                                }
                                else -> continue
                            }
                        }
                        title++
                    }
                    // Handles a file with no trailing blank line. A last block that reached at
                    // least its timing line (title > 1) is still added, for example one that ends
                    // right after its target line at title 4.
                    if (title > 1) {
                        recordList.add(detail!!)
                    }
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    loadingPopup.dismiss()
                    val intent = Intent(this@CloudRecordActivity, CloudRecordDetailActivity::class.java)
                    // Forwards the service name extra exactly as received, possibly null, rather
                    // than subtype, which holds the text "null" in that case.
                    intent.putExtra("LX_SERVICE_NAME", this@CloudRecordActivity.intent.getStringExtra("LX_SERVICE_NAME"))
                    intent.putExtra("RECORD_ID", currentRecord!!.historyId)
                    intent.putExtra("Record_List", GsonTools().toJson(recordList))
                    intent.putExtra("TeleconferenceRecord_Bean", GsonTools().toJson(teleconferenceRecord))
                    startActivity(intent)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                lifecycleScope.launch(Dispatchers.Main) {
                    loadingPopup.dismiss()
                    ToastUtil.showLong(mContext, getString(R.string.下载失败))
                }
            }
        } else {
            // A missing or empty srt gets the empty-text toast instead of opening the detail
            // screen.
            lifecycleScope.launch(Dispatchers.Main) {
                loadingPopup.dismiss()
                ToastUtil.showLong(mContext, getString(R.string.检测到文本内容为空))
            }
        }
    }

    /**
     * Wires the URL, download, list and delete results. Each observer reads currentRecord as it
     * stands when the result arrives.
     */
    private fun initObserver() {
        vm.getOssUrlResult.observe(this) {
            // Skips results delivered while the activity is finishing.
            if (isFinishing) return@observe
            if (it != null) {
                if (it.ok() && it.data != null) {
                    // The zip name matches the one getExportFile checks, so the next tap finds the
                    // cache. For example, historyId "42" with updateTime "1700" gives
                    // "42_cloud_1700.zip".
                    vm.downLoadFile(
                        it.data!!.url!!,
                        currentRecord!!.historyId + "_cloud_" + currentRecord!!.updateTime + ".zip"
                    )
                } else {
                    loadingPopup.dismiss()
                    ToastUtil.showLong(mContext, getString(R.string.下载失败))
                }
            }
        }
        // The result is a map keyed by success. A true key holding a non-null File means success;
        // a missing true key or a null file shows download failed.
        vm.downLoadFileResult.observe(this) {
            if (isFinishing) return@observe
            if (it.containsKey(true)) {
                if (it[true] != null) {
                    it[true]?.let { file ->
                        if (isExport) loadingPopup.dismiss()
                        lifecycleScope.launch(Dispatchers.IO) {
                            if (isExport) {
                                // startActivity touches the screen's views, so the chooser is started on Main.
                                lifecycleScope.launch(Dispatchers.Main) { shareFile(file) }
                            } else {
                                // UnzipCoroutine is built with this activity and the zip, then
                                // invoked on the IO dispatcher.
                                UnzipCoroutine(this@CloudRecordActivity, file)()
                            }
                        }
                    }
                } else {
                    loadingPopup.dismiss()
                    ToastUtil.showLong(mContext, getString(R.string.下载失败))
                }
            } else {
                loadingPopup.dismiss()
                ToastUtil.showLong(mContext, getString(R.string.下载失败))
            }
        }
        // Both the refresh and load-more indicators are stopped first, because either one may have
        // started this request.
        vm.getCloudRecordListResult.observe(this) {
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            if (isRefresh) {
                allList.clear()
                adapter.notifyDataSetChanged()
            }
            // For example, if a load-more for page 3 fails, pageNum goes back to 2 and the next
            // load-more asks for page 3 again.
            if (!isRefresh && (it == null || !it.ok()))
                pageNum--
            if (it != null) {
                if (it.ok()) {
                    if (it.data.isNullOrEmpty()) {
                        binding.srl.setEnableLoadMore(false)
                    } else {
                        allList.addAll(it.data!!)
                        // A full page may mean more rows exist. With pageSize 20, 20 rows keep
                        // load-more on and 13 rows turn it off; search mode always turns it off.
                        if (it.data!!.size >= pageSize && batchState != constant_1) {
                            binding.srl.setEnableLoadMore(true)
                        } else {
                            binding.srl.setEnableLoadMore(false)
                        }
                    }
                } else {
                    ErrorCodesUtil.getInstance().showShotErrorCode(it.code, this)
                }
            }
            // Runs on errors too, so the adapter always shows the current contents of allList.
            loadData()
        }
        // The loading dialog closes on either outcome. On success the per-user key made of
        // historyId plus uid is removed, along with cached files, the allList entry and the
        // adapter row.
        vm.uploadCloudHistoryListResult.observe(this) {
            DialogUtils.dismiss()
            if (it) {
                MMKVPreferencesUtils.removeKey(currentRecord!!.historyId + currentUser.uid)
                deleteOldFile()
                allList.remove(currentRecord!!)
                adapter.removeAt(clickRecordPosition)
                ToastUtil.showLong(this, getString(R.string.删除成功))
            }
        }
        vm.addFunctionData()
    }

    /**
     * With empty search text the whole of allList is copied. Otherwise names are matched by
     * case-insensitive substring with Locale.ROOT, and null or empty names are skipped; the
     * trimmed text " Meet " matches "Weekly MEETING".
     */
    private fun loadData() {
        selectList.clear()
        if (binding.editSearch.text.toString().trim().isEmpty()) {
            selectList.addAll(allList)
        } else {
            allList.forEach {
                if (!it.historyName.isNullOrEmpty() && it.historyName!!.lowercase(Locale.ROOT)
                        .contains(binding.editSearch.text.toString().trim().lowercase(Locale.ROOT))
                ) {
                    selectList.add(it)
                }
            }
        }
        // The empty view is set only when nothing matches; setList then replaces the adapter's
        // contents.
        if (selectList.isEmpty()) {
            adapter.setEmptyView(R.layout.empty_discount)
        }
        adapter.setList(selectList)
    }

    /**
     * 记录更多 操作菜单
     */
    private fun showMenuPopup(it: View) {
        val actions: MutableList<String> = ArrayList()
        actions.add(getString(R.string.分享))
        actions.add(getString(R.string.删除))
        // Stops a second menu from stacking on one that is still showing.
        if (popupView != null && popupView!!.isShow) return
        popupView = XPopup.Builder(this).watchView(it)
            .atView(it)
            .dismissOnTouchOutside(false)
            .asBottomList(
                "",
                actions.toTypedArray()
            ) { _, text ->
                if (text == getString(R.string.分享)) {
                    // Sharing reuses a valid cached zip. Otherwise it downloads with isExport=true
                    // so the download observer shares the result.
                    val exportFile = getExportFile()
                    if (exportFile == null) {
                        deleteOldFile()
                        if (!loadingPopup.isShow) {
                            loadingPopup.setTitle(getString(R.string.下载中请勿离开))
                            loadingPopup.show()
                        }
                        isExport = true
                        vm.getOssUrl(currentRecord?.path!!)
                    } else {
                        shareFile(exportFile)
                    }
                } else if (text == getString(R.string.删除)) {
                    // Delete runs only after the user confirms the dialog.
                    DialogUtils.confirm(
                        this,
                        getString(R.string.温馨提示),
                        getString(R.string.是否确认删除云端记录),
                        R.string.确认,
                        onConfirmClick = {
                            confirmDelete()
                        }
                    )
                }
            }
        popupView?.show()
    }

    /**
     * Sends a one-item list holding only the current history id and a status. The outcome arrives
     * in the uploadCloudHistoryListResult observer.
     */
    private fun confirmDelete() {
        DialogUtils.showLoading(this, R.string.加载中)
        vm.uploadCloudHistoryList(listOf(CloudRecord(historyId = currentRecord!!.historyId, status = "2")))
    }

    /**
     * Files are collected first and deleted afterwards. Any exception is printed and then ignored.
     */
    private fun deleteOldFile() {
        try {
            val deleteList = ArrayList<File>()
            filesDir.listFiles()?.let {
                for (file in it) {
                    // Every file whose name starts with the history id followed by "_" or "." is
                    // removed, which covers the zip under any updateTime and the unpacked srt, mp3 and pdf.
                    if (file.name.startsWith(currentRecord!!.historyId + "_") || file.name.startsWith(currentRecord!!.historyId + ".")) {
                        deleteList.add(file)
                    }
                }
            }
            for (file in deleteList) {
                Log.d("删除下载的云端文件：", file.name)
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the cached zip only if it exists and a non-empty srt or mp3 sits beside it.
     * Otherwise it deletes the zip, srt, mp3 and pdf for the id and returns null, which forces a
     * fresh download.
     */
    private fun getExportFile(): File? {
        val file = File(
            BaiGuoTongApplication.getInstance().filesDir,
            currentRecord!!.historyId + "_cloud_" + currentRecord!!.updateTime + ".zip"
        )
        if (file != null && file.exists()) {
            val srtFile =
                File(BaiGuoTongApplication.getInstance().filesDir, currentRecord!!.historyId + ".srt")
            val audioFile =
                File(BaiGuoTongApplication.getInstance().filesDir, currentRecord!!.historyId + ".mp3")
            if ((srtFile.exists() && srtFile.isFile && srtFile.length() > 0) || (audioFile.exists() && audioFile.isFile && audioFile.length() > 0)) {
                return file
            } else {
                file.delete()
                if (srtFile.exists()) {
                    srtFile.delete()
                }
                if (audioFile.exists()) {
                    audioFile.delete()
                }
                val park =
                    File(BaiGuoTongApplication.getInstance().filesDir, currentRecord!!.historyId + ".pdf")
                if (park.exists()) {
                    park.delete()
                }
            }
        }
        return null
    }

    /**
     * Shares an existing, non-empty zip through the FileProvider authority with a read grant, then
     * toasts the file's path. A missing or empty file gets a not-found toast instead.
     */
    internal fun shareFile(file: File) {
        if (file.exists() && file.length() > 0) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    mContext, "com.mirevel.baiguotong.provider",
                    file
                )
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "application/zip"
            // Assigning flags replaces the read grant added above, which is why the grant is added
            // again on the next line.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            mContext.startActivity(Intent.createChooser(intent, getString(R.string.分享文件)))
            // Both callers run on Main, where startActivity must run; the toasts are still posted
            // through runOnUiThread.
            runOnUiThread {
                ToastUtil.showLong(
                    mContext,
                    String.format(getString(R.string.历史记录目录), file.absolutePath)
                )
            }
        } else {
            runOnUiThread {
                Toast.makeText(mContext, R.string.分享文件不存在, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * 更新当前状态下的内容显示
     *
     * @param showAllVisible 是否从第一页重新加载
     * @param needLoad 是否从网络获取数据
     */
    private fun showUIBatchState(showAllVisible: Boolean = true, needLoad: Boolean = true) {
        if (batchState == constant_0) {
            // Load-more passes (false, true): pageNum stays at its incremented value and the
            // response is appended. clearData passes (false, false), so nothing is requested.
            isRefresh = showAllVisible
            if (showAllVisible) {
                pageNum = 1
            }
            binding.tvTitle.visibility = View.VISIBLE
            binding.editSearch.setText("")
            binding.ivBack.visibility = View.VISIBLE
            binding.editSearch.visibility = View.GONE
            binding.ivDelete.visibility = View.GONE
            binding.tvSearchCancel.visibility = View.VISIBLE
            adapter.batchOperation = false
            if (needLoad) {
                vm.getCloudHistoryList(subtype, "", null, pageNum, pageSize)
            }
        } else if (batchState == constant_1) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.ivBack.visibility = View.VISIBLE
            binding.editSearch.visibility = View.VISIBLE
            adapter.batchOperation = false
            binding.tvSearchCancel.visibility = View.GONE
            isClearSelect(false)
            loadData()
        }
    }

    /**
     * Sets isSelect on every adapter item to the given value, then redraws the whole list.
     */
    private fun isClearSelect(isAllSelect: Boolean) {
        for (record in adapter.data) {
            record.isSelect = isAllSelect
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Back goes through clearData: the first press leaves search mode and a press in list mode
     * finishes the screen.
     */
    override fun onBackPressed() {
        clearData()
    }

    /**
     * 设置返回按钮
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key-down takes the same path through onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun clearData() {
        if (batchState == constant_1) {
            batchState = constant_0
            binding.srl.setEnableRefresh(true)
            // Load-more comes back on only if allList holds full pages. With pageNum 2, 40 rows
            // turn it on and 33 rows leave it off.
            binding.srl.setEnableLoadMore(allList.size >= pageNum * pageSize)
            // Redraws without a network request. showUIBatchState has emptied the search text, so
            // loadData shows all rows.
            showUIBatchState(false, false)
            loadData()
        } else {
            finish()
        }
    }

    fun getLxService(): String? {
        return lxService
    }

    fun setLxService(lxService: String?) {
        this.lxService = lxService
    }
}
