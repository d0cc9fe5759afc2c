/*
 * Shows a paged, selectable list of cloud records and lets the user delete or export the checked
 * ones. loadData sends a page request to the view model, and the getCloudRecordListResult observer
 * appends that page to allList and hands it to the adapter. Export works as a queue held in
 * selectList: exportFiles takes the head record and reuses a cached zip if there is one; otherwise
 * it requests a storage URL, and the getOssUrlResult and downLoadFileResult observers download the
 * zip, dequeue the record and call exportFiles again. When the queue is empty, the collected files
 * in shareFileList are offered through a share chooser. currentRecord tells the asynchronous
 * observers which record the pending download belongs to.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityManageCloudRecordBinding
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.offline.viewmodel.unzip
import com.mirevel.baiguotong.modules.teleconferencing.adapter.CloudRecordAdapter
import com.mirevel.baiguotong.modules.teleconferencing.entity.CloudRecord
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.TeleconferenceRecordViewModel
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class ManageCloudRecordActivity : Hilt_ManageCloudRecordActivity<ActivityManageCloudRecordBinding>() {
    @Inject
    lateinit var adapter: CloudRecordAdapter

    val vm: TeleconferenceRecordViewModel by viewModels()
    /**
     * Read from the intent in init and passed with every list request.
     */
    private var subtype = ""

    /**
     * The record at the head of the export queue; set by exportFiles and read by the download
     * observers to name and clean its files.
     */
    private var currentRecord: CloudRecord? = null
    /**
     * Holds the checked rows for deletion and select-all tracking, but during export it is
     * consumed as a queue, one head item removed per finished record.
     */
    var selectList = mutableListOf<CloudRecord>()
    /**
     * Zips collected during one export run; cleared when the export button starts a new run.
     */
    private val shareFileList = mutableListOf<File>()
    lateinit var loadingPopup: LoadingPopupView
    /**
     * Page index starting at 1; incremented before a load-more request and rolled back by the list
     * observer if that request fails.
     */
    private var pageNum = 1;
    private val pageSize = 20;
    /**
     * Tells the list observer whether the pending response is a first page that should replace the
     * list or a further page to append.
     */
    private var isRefresh = true;
    /**
     * Every row loaded across all pages; the adapter is always reset from this list.
     */
    private val allList = arrayListOf<CloudRecord>();

    companion object {
        /**
         * The extra key must stay "subtype" because init reads it back under that name.
         */
        fun bingIntent(context: Context, subtype: String): Intent =
            Intent(context, ManageCloudRecordActivity::class.java).putExtra("subtype",subtype)
    }

    override fun createBinding(): ActivityManageCloudRecordBinding {
        hasLayoutTop = false
        return ActivityManageCloudRecordBinding.inflate(layoutInflater)
    }

    override fun init() {
        // If the extra is missing, toString on null yields the text "null", and that text is what
        // gets sent with each request.
        subtype = intent.getStringExtra("subtype").toString()
        binding.rcv.adapter = adapter
        adapter.batchOperation = true;
        initPopup()
        initObserver()
        initListener()
        loadData()
        binding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
             loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load more asks for the next page; if it fails, the list observer decrements
                // pageNum, so the retry asks for the same page again.
                pageNum++
                loadData(false)
            }

        })
    }

    private fun loadData(refresh: Boolean = true){
        isRefresh = refresh
        if(refresh)
            pageNum = 1
        vm.getCloudHistoryList(subtype, "", pageNumber = pageNum, pageSize = pageSize)
    }
    private fun initPopup(){
        // Built once and reused across exports; exportFiles shows it only when it is not already
        // showing.
        loadingPopup = XPopup.Builder(this)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading( "  " + getString(R.string.正在下载中)+"  ",
                R.layout.xpopup_center_impl_loading, LoadingPopupView.Style.Spinner
            )
    }

    private fun initObserver() {
        vm.getOssUrlResult.observe(this) {
            if (isFinishing)
                return@observe
            if (it != null) {
                if (it.ok() && it.data != null) {
                    // The zip name must match the one getExportFile looks for, so a later export
                    // finds it in the cache; historyId 42 with updateTime 100 gives
                    // "42_cloud_100.zip".
                    vm.downLoadFile(it.data!!.url!!, "${currentRecord!!.historyId}_cloud_${currentRecord!!.updateTime}.zip")
                } else {
                    loadingPopup.dismiss()
                    ToastUtil.showLong(mContext, getString(R.string.下载失败))
                }
            }
        }
        // The result maps a success flag to the downloaded file; a missing true key or a null file
        // both count as failure.
        vm.downLoadFileResult.observe(this) {
            if (isFinishing)
                return@observe
            if (it.containsKey(true)) {
                if (it[true] != null) {
                    it[true]?.let {
                        // Old extracted .srt, .mp3 and .pdf files are removed before unzipping
                        // into the zip's folder, so getExportFile's later check on .srt or .mp3
                        // reflects this zip.
                        val file =
                            File(BaiGuoTongApplication.getInstance().filesDir, "${currentRecord!!.historyId}.srt")
                        if (file.exists())
                            file.delete()

                        val file2 =
                            File(BaiGuoTongApplication.getInstance().filesDir, "${currentRecord!!.historyId}.mp3")
                        if (file2.exists())
                            file2.delete()

                        val file3 =
                            File(BaiGuoTongApplication.getInstance().filesDir, "${currentRecord!!.historyId}.pdf")
                        if (file3.exists())
                            file3.delete()

                        unzip(it.path, it.parent!!)
                    }
                    // Records the zip, drops the finished record from the queue and continues with
                    // the next one.
                    shareFileList.add(it[true]!!);
                    selectList.removeAt(0)
                    exportFiles()
                } else {
                    loadingPopup.dismiss()
                    ToastUtil.showLong(mContext, getString(R.string.下载失败))
                }
            } else {
                loadingPopup.dismiss()
                ToastUtil.showLong(mContext, getString(R.string.下载失败))
            }
        }

        // After deletion, each removed record's preference key (historyId plus user uid) and its
        // cached zip are cleared.
        vm.uploadCloudHistoryListResult.observe(this) { it ->
            DialogUtils.dismiss()
            if (it) {
                selectList.forEach {
                    MMKVPreferencesUtils.removeKey(it.historyId+currentUser.uid)
                    val file =
                        File(BaiGuoTongApplication.getInstance().filesDir, "${it.historyId}_cloud_${it.updateTime}.zip")
                    if (file.exists())
                        file.delete()
                }
                // When every row was selected the data is cleared at once; otherwise rows are
                // matched by historyId and removed one by one.
                if(selectList.size == adapter.data.size) {
                    adapter.data.clear()
                }else {
                    selectList.forEach {
                        val temp = adapter.data.firstOrNull { m -> m.historyId == it.historyId }
                        temp?.let {
                            adapter.remove(it)
                        }
                    }
                }
                // Removing them from allList too keeps a later adapter.setList(allList) from
                // bringing deleted rows back.
                allList.removeAll { m -> selectList.any { s -> s.historyId == m.historyId } }
                selectList.clear()
                adapter.notifyDataSetChanged()
                ToastUtil.showLong(this, getString(R.string.删除成功))
            }
        }
        vm.getCloudRecordListResult.observe(this) { it ->
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            // A first-page response discards previous rows and any selection before the new page
            // is added.
            if(isRefresh){
                allList.clear()
                adapter.notifyDataSetChanged()
                selectList.clear()
            }
            if (!isRefresh && (it == null || !it.ok()))
                pageNum--
            if(it != null)
                if (it.ok()) {
                    if (!it.data.isNullOrEmpty()) {
                        allList.addAll(it.data!!.toMutableList())
                        // A page shorter than pageSize marks the end: with pageSize 20, a page of
                        // 20 keeps load more on and a page of 13 turns it off.
                        if (it.data!!.size < pageSize) {
                            binding.srl.setEnableLoadMore(false)
                        } else {
                            binding.srl.setEnableLoadMore(true)
                        }
                    } else {
                        binding.srl.setEnableLoadMore(false)
                    }
                } else {
                    ErrorCodesUtil.getInstance()
                        .showShotErrorCode(it.code, BaiGuoTongApplication.getInstance())
                }
            if(allList.isEmpty())
                adapter.setEmptyView(R.layout.empty_discount)
            adapter.setList(allList)
            // While the label reads "deselect all", newly loaded rows are also checked and
            // selectList is rebuilt from all rows.
            if(binding.tvSelect.text.toString() == getString(R.string.全不选)){
                selectList.clear()
                isClearSelect(true)
                selectList.addAll(adapter.data)
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The button's label stores the select-all state, so the toggle decides by comparing the
        // text.
        binding.tvSelect.setOnClickListener {
            selectList.clear()
            if (binding.tvSelect.text.toString() == getString(R.string.全选)) {
                binding.tvSelect.text = getString(R.string.全不选)
                isClearSelect(true)

                selectList.addAll(adapter.data)
            } else {
                binding.tvSelect.text = getString(R.string.全选)
                isClearSelect(false)
            }
        }
        binding.tvDelete.setOnClickListener {
            // isSelectData rebuilds selectList from the rows' isSelect flags before the confirm
            // dialog opens.
            if (isSelectData()) {
                DialogUtils.confirm(
                    this,
                    getString(R.string.温馨提示),
                    getString(R.string.是否确认删除云端记录),
                    R.string.确认,
                    null,
                    null,
                    null,
                    ManageCloudRecordActivityInitListenerDeleteClosure(this)
                )
            } else {
                ToastUtil.showLong(this, R.string.请选择至少一条数据)
            }
        }

        binding.tvExport.setOnClickListener {
            if (isSelectData()) {
                // Starts a new export run; selectList was just filled by isSelectData and acts as
                // the queue.
                shareFileList.clear()
                exportFiles()
            } else {
                ToastUtil.showLong(this, R.string.请选择至少一条数据)
            }
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val cloudRecord = adapter.getItem(position) as CloudRecord
            // A null isSelect counts as unchecked, so the first tap sets it to true.
            cloudRecord.isSelect = cloudRecord.isSelect != true;
            isSelectAll()
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Rebuilds selectList from the rows whose isSelect is true and reports whether any exist.
     */
    private fun isSelectData():Boolean{
        selectList.clear()
        adapter.data.forEach {
            if(it.isSelect == true){
                selectList.add(it)
            }
        }
        return selectList.size > 0
    }
    /**
     * Handles one record per call. A cached zip is added and the next record follows at once by
     * recursion. Without a cache, the method clears old files, shows the loader, requests the URL
     * and returns; the download observer resumes the queue later. An empty queue ends the run by
     * sharing.
     */
    private fun exportFiles() {
        if (selectList.size > 0) {
            currentRecord = selectList[0]
            val exportFile = getExportFile(currentRecord!!)
            if (exportFile != null) {
                shareFileList.add(exportFile)
                selectList.removeAt(0)
                exportFiles()
            }else{
                deleteOldFile()
                if (!loadingPopup.isShow)
                    loadingPopup.show()
                vm.getOssUrl(currentRecord?.path!!)
            }
        } else {
            loadingPopup.dismiss()
            shareFile()
        }


    }

    /**
     * Removes every file in filesDir whose name starts with the record's historyId followed by
     * "_cloud_" or ".", which clears any zip with an older updateTime before the new download.
     * Files of another record whose id merely begins with this historyId are not matched.
     */
    private fun deleteOldFile() {
        try {
            val files = mutableListOf<File>()
            filesDir.listFiles()?.forEach {
                if (it?.name?.startsWith("${currentRecord!!.historyId}_cloud_") == true
                    || it?.name?.startsWith("${currentRecord!!.historyId}.") == true)
                    files.add(it)
            }
            files.forEach {
                Log.d("删除下载的云端文件：", it.name)
                it.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the cached zip only if it exists and its extracted .srt or .mp3 is a non-empty file.
     * Otherwise the zip and its .srt, .mp3 and .pdf are deleted so the record is downloaded again.
     * Returns null when there is no zip at all.
     */
    private fun getExportFile(currentRecord: CloudRecord): File? {
        val zip =
            File(BaiGuoTongApplication.getInstance().filesDir, "${currentRecord.historyId}_cloud_${currentRecord.updateTime}.zip")
        if (zip.exists()) {
            val file = File(
                BaiGuoTongApplication.getInstance().filesDir,
                "${currentRecord.historyId}.srt"
            )
            val file2 = File(
                BaiGuoTongApplication.getInstance().filesDir,
                "${currentRecord.historyId}.mp3"
            )
            if ((file.exists() && file.isFile && file.length() > 0)
                || (file2.exists() && file2.isFile && file2.length() > 0)
            ) {
                return zip
            } else {
                zip.delete()
                if (file.exists())
                    file.delete()

                if (file2.exists())
                    file2.delete()

                val file3 =
                    File(BaiGuoTongApplication.getInstance().filesDir, "${currentRecord.historyId}.pdf")
                if (file3.exists())
                    file3.delete()

            }
        }
        return null
    }
    private fun shareFile(){
        val intent: Intent
        // One file goes out as a single stream with ACTION_SEND; two or more go as a list of URIs
        // with ACTION_SEND_MULTIPLE.
        if (shareFileList.size == 1) {
            intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(
                Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    mContext,
                    "com.mirevel.baiguotong.provider",
                    shareFileList[0]
                )
            )

        } else {
            intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            val files = arrayListOf<Uri>()
            shareFileList.forEach {
                files.add(
                    FileProvider.getUriForFile(
                        mContext,
                        "com.mirevel.baiguotong.provider",
                        it
                    )
                )
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
        }
        intent.type = "application/zip"
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Read permission on the content URIs lets the chosen app open the shared zips.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        mContext.startActivity(
            Intent.createChooser(
                intent, getString(R.string.分享文件)
            )
        )
    }
    /**
     * Rebuilds selectList from the checked rows and sets the label. With no rows at all,
     * isAllSelect stays true, so the label shows "deselect all".
     */
    private fun isSelectAll() {
        selectList.clear()
        var isAllSelect = true
        adapter.data.forEach {
            if (it.isSelect != true)
                isAllSelect = false
            else
                selectList.add(it)
        }
        if (!isAllSelect) {
            binding.tvSelect.text = getString(R.string.全选)
        } else {
            binding.tvSelect.text = getString(R.string.全不选)
        }
    }

    /**
     * Sets every row's flag but leaves selectList alone; callers clear or refill it themselves.
     */
    private fun isClearSelect(isAllSelect: Boolean) {
        adapter.data.forEach {
            it.isSelect = isAllSelect
        }
        adapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {

        // Leaving this screen always reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED, Intent())
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        return when (keyCode) {
            // The hardware back key goes through onBackPressed so it returns the same result as
            // the on-screen back button.
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                true
            }


            else -> super.onKeyDown(keyCode, event)
        }
    }
}
