/*
 * Shows a local file on screen, with the viewer chosen from the file's extension. init reads the
 * path from the intent extra that startPage sets and closes the screen if the file is missing.
 * Otherwise it renders PDFs in the pdf view behind a loading popup, and reads .txt and .md files
 * into the text view inside the scroll container. When a PDF fails to load, shareTargetFile offers
 * the file to other apps through a chooser, and the share button does the same at any time.
 */
package com.mirevel.baiguotong.modules.file.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.databinding.ActivityLoadFileBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.utils.ToastUtil
import io.noties.markwon.Markwon
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

/**
 * 文件解析
 */
class LoadFileActivity : BaseBindingActivity<ActivityLoadFileBinding>() {

    // 加载文件时的Loading
    private lateinit var loadingPopup: LoadingPopupView

    // 文件路径
    private var filePath: String = ""

    companion object {
        /**
         * 启动activity,并传递需要解析的数据内容------filePath:文件路径
         */
        fun startPage(
            context: Context,
            filePath: String
        ) {
            // The path travels under the key "filePath", which init reads back, so both sides must
            // use the same key.
            context.startActivity(
                Intent(context, LoadFileActivity::class.java)
                .putExtra("filePath",filePath))
        }
    }

    override fun createBinding(): ActivityLoadFileBinding {
        hasLayoutTop = false
        return ActivityLoadFileBinding.inflate(layoutInflater)
    }

    override fun init() {
        // If the extra is absent, calling toString on null gives the text "null", so the existence
        // check below fails instead of throwing.
        filePath=intent.getStringExtra("filePath").toString()
        val file = File(filePath)
        // The popup is built before the checks, but only the PDF branch shows it. Touching outside
        // cannot dismiss it, but the back button can.
        loadingPopup = XPopup.Builder(this)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(getString(R.string.文件加载中), R.layout.xpopup_center_impl_loading, LoadingPopupView.Style.Spinner)
        // A missing file closes the screen with a toast, and none of the views are set up.
        if (!FileConvertUntil.isExistsFile(file)){
            finish()
            ToastUtil.showLong(this, R.string.文件不存在)
        }else{
            // The title keeps the name up to the first dot, so "report.v2.pdf" becomes "report".
            binding.tvTitle.text = file.name.substringBefore(".")
            // The endsWith checks are case-sensitive, so "A.PDF" matches no branch and both views
            // keep their layout defaults.
            if (filePath.endsWith(".pdf")) {
                loadingPopup.show()
                binding.pdfView.visibility = android.view.View.VISIBLE
                binding.nestedScroll.visibility = android.view.View.GONE
                binding.pdfView.fromFile(file)
                    .defaultPage(0)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .onLoad(OnLoadCompleteListener {
                        Log.d("pdf打开", "加载成功---")
                        // The popup is dismissed only here, on a successful load; the error
                        // callbacks fall back to sharing instead.
                        loadingPopup.smartDismiss()
                    })
                    .onError(OnErrorListener {
                        Log.d("pdf打开", "失败--errMsg==" + it.message + "--")
                        // On a document-level failure, the file is handed to the share chooser so
                        // another app can open it.
                        shareTargetFile(filePath)
                        ToastUtil.showLong(this, R.string.文件加载失败)
                    })
                    .onPageError(OnPageErrorListener { page, t ->
                        Log.d("pdf打开", "失败--t==" + t.message + "--")
                        // The same fallback runs for each failing page, so several bad pages can
                        // open the chooser more than once.
                        shareTargetFile(filePath)
                        ToastUtil.showLong(this, R.string.文件加载失败)
                    })
                    .enableDoubletap(false)
                    .enableAnnotationRendering(true)
                    .enableAntialiasing(true)
                    .spacing(0) // in dp
                    .load()
            }else if (filePath.endsWith(".txt")) {
                binding.pdfView.visibility = android.view.View.GONE
                binding.nestedScroll.visibility = android.view.View.VISIBLE
                binding.tvSource.text = showTextAndMDContent(filePath)
            }else if (filePath.endsWith(".md")) {
                binding.pdfView.visibility = android.view.View.GONE
                binding.nestedScroll.visibility = android.view.View.VISIBLE
                // Markwon renders the Markdown into the same text view that plain text uses.
                Markwon.create(this)
                    .setMarkdown(binding.tvSource, showTextAndMDContent(filePath))
            }else if (filePath.endsWith(".doc")) {
                binding.pdfView.visibility = android.view.View.GONE
                binding.nestedScroll.visibility = android.view.View.VISIBLE
            }else if (filePath.endsWith(".docx")) {
                binding.pdfView.visibility = android.view.View.GONE
                binding.nestedScroll.visibility = android.view.View.VISIBLE
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvShare.setOnClickListener {
            shareTargetFile(filePath)
        }
    }

    /**
     * 文件分享
     */
    private fun shareTargetFile(path: String) {
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // in one of its configured paths; otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(this, "com.mirevel.baiguotong.provider", File(path))
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.type = "*/*"
        startActivity(Intent.createChooser(share, "Share File to.."))
    }

    /**
     * 读取文本类型文件
     */
    private fun showTextAndMDContent(filePath: String):String{
        // The stream is declared outside try so the finally block can close it even when reading
        // fails.
        var fis: FileInputStream? = null
        return try {
            fis = FileInputStream(filePath)
            val br = BufferedReader(InputStreamReader(fis))
            val sb = StringBuilder()
            var line: String?
            while (br.readLine().also { line = it } != null) {
                sb.append(line)
                sb.append("\n")
            }
            // The readers are closed here on success; the file stream is also closed in finally.
            br.close()
            fis.close()
            sb.toString()
        } catch (e: Exception) {
            // Any read error makes the method return "", so the view shows nothing.
            e.printStackTrace()
            ""
        } finally {
            fis?.close()
        }
    }
}
