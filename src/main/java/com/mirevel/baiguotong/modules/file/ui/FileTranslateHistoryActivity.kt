/*
 * Shows the user's file-translation history in a swipe-to-refresh list backed by
 * FileTranslateHistoryViewModel, and lets each record be viewed, shared or deleted, singly or in a
 * batch. init wires the view model's LiveData to the UI, and the user actions only call into the
 * view model. To view or share, the menu first sets baseBehavior and then requests a download; the
 * filePath observer later reads baseBehavior to decide whether to share the file or open it in
 * LoadFileActivity. A successful delete reloads the list, and the isShowLoading flag drives both
 * the loading popup and the end of the refresh animation.
 */
package com.mirevel.baiguotong.modules.file.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.type.BaseBehavior
import com.mirevel.baiguotong.core.extension.complete
import com.mirevel.baiguotong.databinding.ActivityFileTranslateHistoryBinding
import com.mirevel.baiguotong.modules.file.adapter.FileTranslateHistoryAdapter
import com.mirevel.baiguotong.modules.file.model.FileTranslate
import com.mirevel.baiguotong.modules.file.vm.FileTranslateHistoryViewModel
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class FileTranslateHistoryActivity :
    Hilt_FileTranslateHistoryActivity<ActivityFileTranslateHistoryBinding>() {
        val TAG:String = javaClass.name
    override fun createBinding(): ActivityFileTranslateHistoryBinding {
        return ActivityFileTranslateHistoryBinding.inflate(layoutInflater)
    }

    /**
     * Built once in init; the isShowLoading observer only checks isShow, so a repeated true or
     * false does not show or dismiss it twice.
     */
    private lateinit var loadingPopup: LoadingPopupView
    val vm: FileTranslateHistoryViewModel by viewModels()

    @Inject
    lateinit var fileAdapter: FileTranslateHistoryAdapter
    private var popupView: BasePopupView? = null
    var share: Boolean = false
    /**
     * Holds the action chosen in the menu until vm.filePath delivers the downloaded path, so it
     * must be set before downloadFile is called.
     */
    var baseBehavior: BaseBehavior = BaseBehavior.SHARE

    override fun init() {
        setTvTitle(R.string.翻译记录)
        binding.rcv.adapter = fileAdapter
        loadingPopup = XPopup.Builder(this)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(
                getString(R.string.loading_in),
                R.layout.xpopup_center_impl_loading,
                LoadingPopupView.Style.Spinner
            )
        // Each emission replaces the whole adapter list and stops the refresh indicator, whether
        // the load came from init, a pull-to-refresh or a reload after deleting.
        vm.history.observe(this){
            Log.d("文件历史", "获取数据 刷新界面")
            fileAdapter.setList(it)
            binding.srl.complete()
        }
        setTvRight(R.string.批量操作)
        fileAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (fastClick()) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.ivMore -> {
                    val fileTranslate = adapter.getItem(position) as FileTranslate
                    showMenuPopup(view, fileTranslate)
                }
            }
        }
        // Outside batch mode a row tap does nothing; inside it, the tap flips the row's selected
        // flag and redraws only that row.
        fileAdapter.setOnItemClickListener { adapter, view, position ->
            val fileTranslate = adapter.getItem(position) as FileTranslate
            if (fileAdapter.batchOperation){
                // Only records with status 2 or 4 to 6 can be selected; for example, status 3
                // shows the 不可操作 toast and stays unselected.
                if (fileTranslate.status != 2 && fileTranslate.status !in 4..6){
                    ToastUtil.showLong(this, R.string.不可操作)
                    return@setOnItemClickListener
                }
                fileTranslate.selected = !fileTranslate.selected
                adapter.notifyItemChanged(position)
            }
        }
        vm.isShowLoading.observe(this){
            if (it){
                if (!loadingPopup.isShow) loadingPopup.show()
            }else{
                if (loadingPopup.isShow) loadingPopup.smartDismiss()
                binding.srl.complete()
            }
        }
        // A null, empty or missing path hides the loading popup and shows a toast. Otherwise the
        // loading popup is hidden later, by shareTargetFile or by the branch below.
        vm.filePath.observe(this){
            if (it.isNullOrEmpty() || !FileConvertUntil.isExistsFile(it)){
                vm.hideLoading()
                ToastUtil.showLong(this, R.string.文件不存在)
                return@observe
            }
            // Only .pdf and .txt files open in LoadFileActivity, and only when the action was not
            // SHARE; for example, a .docx picked under CHECK_SOURCE is still offered through the
            // share sheet.
            if (baseBehavior == BaseBehavior.SHARE || !isEligibleCheckLocalFile(it)){
                shareTargetFile(it)
            }else{
                vm.hideLoading()
                LoadFileActivity.startPage(this, it)
            }
        }
        // A successful delete requests a fresh list, which the history observer then shows.
        vm.deleteSuccess.observe(this){
            if (it == true){
                vm.getDocuments()
            }
        }
        binding.srl.setOnRefreshListener {
            vm.getDocuments()
        }
        vm.getDocuments()
    }

    private fun showMenuPopup(view: View, file: FileTranslate){
        val items = mutableListOf<String>()
        // Records with status 2 get only the 删除 entry, and all other records get three view and
        // share entries before it.
        if (file.status != 2){
            items.add(getString(R.string.查看译文))
            items.add(getString(R.string.查看原文))
            items.add(getString(R.string.分享译文))
        }
        items.add(getString(R.string.删除))
        popupView = XPopup.Builder(this)
            .watchView(view)
            .atView(view)
            .dismissOnTouchOutside(false)
            .asBottomList("", items.toTypedArray(), null) { _, text: String ->
                when (text) {
                    // The clicked text is matched against the same resource strings that built the
                    // list, so each entry maps to one action.
                    getString(R.string.查看译文) -> {
                        baseBehavior = BaseBehavior.CHECK_SOURCE
                        downloadFile(file, "target")
                    }
                    getString(R.string.查看原文) -> {
                        baseBehavior = BaseBehavior.CHECK_TARGET
                        downloadFile(file, "source")
                    }
                    getString(R.string.分享译文) -> {
                        baseBehavior = BaseBehavior.SHARE
                        downloadFile(file, "target")
                    }
                    getString(R.string.删除)->{
                        // Deletion runs only after the confirmation popup's callback fires, and it
                        // sends a one-item list through the same vm.deleteFile path as batch
                        // deletion.
                        val ppw = getTipsPPW(getString(R.string.是否确定删除)){
                            baseBehavior = BaseBehavior.DELETE
                            val list = mutableListOf<FileTranslate>()
                            list.add(file)
                            vm.deleteFile(list, filesDir.path)
                        }
                        ppw.showAsDropDown(binding.rcv)
                    }
                }
            }.show()
    }

    /**
     * 分享文件
     */
    private fun shareTargetFile(path: String) {
        // The authority string has to match a FileProvider declared for the app, or getUriForFile
        // throws for this path.
        val imageUri = FileProvider.getUriForFile(
            this,
            "com.mirevel.baiguotong.provider",
            File(path)
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        // The wildcard MIME type lets any app that accepts ACTION_SEND with a stream appear in the
        // chooser.
        shareIntent.type = "*/*"
        vm.hideLoading()
        startActivity(Intent.createChooser(shareIntent, "Share File to.."))
    }

    private fun downloadFile(file: FileTranslate, type: String) {
        // Creates filesDir/file_translate/target or filesDir/file_translate/source if needed,
        // before the view model writes the download under filesDir.
        val destinationFilePath = "${filesDir.path}${File.separator}file_translate${File.separator}${type}"
        if (!File(destinationFilePath).exists() || !File(destinationFilePath).isDirectory){
            File(destinationFilePath).mkdirs()
        }
        // fileName must be non-null here, or the !! throws before any download starts.
        vm.downloadDocuments(file.id, type, filesDir.path, file.fileName!!)
    }

    /**
     * Toggles batch mode. Entering it clears every selection and shows 删除 as the second action,
     * and leaving it removes that action and restores the label.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onTvRightClick() {
        super.onTvRightClick()
        // A label of 10 or more characters is compared by its first 10 characters only; for
        // example, a 12-character label is matched when tvRight equals its first 10.
        val tips = if (getString(R.string.批量操作).length >= 10){
            getString(R.string.批量操作).substring(0, 10)
        }else{
            getString(R.string.批量操作)
        }
        Log.d("批量操作", "tips==$tips")
        if (tvRight == tips) {
            fileAdapter.data.forEach {
                it.selected = false
            }
            setTvRight2(R.string.删除)
            setTvRight(getString(R.string.取消))
        } else {
            setTvRight2(null)
            setTvRight(getString(R.string.批量操作))
        }
        // Batch mode is derived from the label just set, so adapter state and header text stay in
        // step; notifyDataSetChanged then redraws every row.
        fileAdapter.batchOperation =
            tvRight.equals(
                mContext.getString(
                    R.string.取消
                )
            )
        fileAdapter.notifyDataSetChanged()
    }

    override fun onTvRight2Click() {
        super.onTvRight2Click()
        getTipsPPW(getString(R.string.是否确定删除)){
            val list = mutableListOf<FileTranslate>()
            fileAdapter.data.forEach {
                if (it.selected) list.add(it)
            }
            // Collects the selected rows only after confirmation, and sends nothing when none are
            // selected.
            if (list.isNotEmpty()) vm.deleteFile(list, filesDir.path)
        }.showAsDropDown(binding.rcv)
    }

    /**
     * The check is case-sensitive, so a path ending in ".PDF" is shared rather than opened.
     */
    private fun isEligibleCheckLocalFile(path: String): Boolean {
        return path.endsWith(".pdf") || path.endsWith(".txt")
    }
}
