/*
 * Shows the source and target text pairs of one recorded dialogue session and lets the user export
 * it as .txt, .pdf or .srt and share the file. init reads the session id from the "RECORD_ID"
 * extra, wires the observers and then asks AutoDialogueViewModel for the record detail. The
 * observers feed the list into the adapter, show or hide the loading popup, and hand each export
 * result to shareFile. The exportRequested flag links a menu pick to the next export result.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.content.Intent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.databinding.ActivityAutoDialogueHistoryBinding
import com.mirevel.baiguotong.utils.MenuPopupWindowUtils
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class AutoDialogueHistoryActivity:
    Hilt_AutoDialogueHistoryActivity<ActivityAutoDialogueHistoryBinding>() {
    @Inject
    lateinit var adapter: AutoDialogueHistoryAdapter
    private val viewModel: AutoDialogueViewModel by viewModels()
    lateinit var loadingPopup: LoadingPopupView

    var sessionId: String? = ""
    /**
     * Set only when a menu item is picked and cleared on the first result, so a result LiveData
     * delivers again to a new observer does not reopen the share sheet.
     */
    private var exportRequested = false

    override fun createBinding(): ActivityAutoDialogueHistoryBinding =
        ActivityAutoDialogueHistoryBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(R.string.记录详情)
        setTvRight(R.string.导出)
        binding.rcv.adapter = adapter
        loadingPopup = XPopup.Builder(this@AutoDialogueHistoryActivity)
            .atView(binding?.rcv)
            .isCenterHorizontal(true)
            .asLoading(getString(R.string.loading_in))
        // Null when the extra is missing; then no detail is loaded and the export menu never
        // opens.
        sessionId = intent.getStringExtra("RECORD_ID")
        initListener()
        initObserver()
        sessionId?.let { viewModel.getRecordDetail(it) }
    }


    private fun initObserver() {
        viewModel.listRecordDetail.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                // A null or empty list is ignored, so the rows already shown stay on screen.
                adapter.setNewInstance(list.toMutableList())
            }
        }
        viewModel.isShowLoading.observe(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                if (it == true) {
                    loadingPopup.show()
                } else {
                    loadingPopup.smartDismiss()
                }
            }
        }
        viewModel.exportFileResult.observe(this) {
            // Results that arrive without a pending menu pick are dropped.
            if (!exportRequested) return@observe
            exportRequested = false
            if (it == null || !it.exists() || !it.isFile) {
                ToastUtil.showLong(this, R.string.分享文件不存在)
            } else {
                shareFile(it)
            }
        }
    }

    override fun onTvRightClick() {
        super.onTvRightClick()
        showMenuPopup()
    }

    private fun showMenuPopup() {
        if (!sessionId.isNullOrEmpty()) {
            val menuList: MutableList<String> = ArrayList()
            //分享文本
            menuList.add(getString(R.string.分享文本) + "(.txt)")
            // The index of the chosen entry is passed to export as position, so the order of these
            // three entries decides what each position means.
            menuList.add(getString(R.string.分享文本) + "(.pdf)")
            menuList.add(getString(R.string.分享文本) + "(.srt)")
            MenuPopupWindowUtils.getMenuPopupWindowAtLocation(topBinding.tvRight, menuList) { _, _, position ->
                exportRequested = true
                // The !! cannot fail here because of the non-empty check above; files are written
                // under the app's private files dir in "arHistory".
                viewModel.export("HEADSET_ASR", position, sessionId!!,  this.getFilesDir().toString() + "/arHistory")
            }
        }
    }
    private fun shareFile( file: File) {
        if (FileConvertUntil.isExistsFile(file)) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(mContext, "com.mirevel.baiguotong.provider", file)
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Only a .pdf extension, in any case, is sent as PDF; .txt and .srt both go as plain
            // text.
            intent.type = if (file.extension.equals("pdf", true)) "application/pdf" else "text/plain"
            // Assigning flags replaces the read grant added above, which is why the next line adds
            // it again.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            mContext.startActivity(Intent.createChooser(intent, getString(R.string.分享文件)))
            //弹框显示存在目录
            lifecycleScope.launch(Dispatchers.Main) {
                ToastUtil.showLong(
                    mContext,
                    String.format(getString(R.string.历史记录目录), file.absolutePath)
                )
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(mContext, R.string.分享文件不存在, Toast.LENGTH_LONG).show()
            }
        }
    }


    private fun initListener() {

    }
}
