/*
 * Shows one stored summary record as four labelled text blocks and lets the user export them to a
 * text file and share it. On init it reads the id from the launching intent, asks the view model
 * for the teleconference record and the summary, then observes its LiveData: mSummary fills the
 * two summary views, sourceString and tageString fill the original and translation views, and
 * deleteSuccess closes the screen. Each block is styled by spanString and hidden by isShowNullView
 * when its body is blank. Export reads the views' current text, so it only contains what the
 * observers have already written.
 */
package com.mirevel.baiguotong.modules.summary

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivitySummaryDetailBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.summary.viewmodel.SummaryDetailViewModel
import com.mirevel.baiguotong.room_db.chatgpt.Summary
import com.mirevel.baiguotong.utils.FileUtils
import com.mirevel.baiguotong.utils.ToastUtil
import java.io.File
import java.io.FileWriter

class SummaryDetailActivity : BaseBindingActivity<ActivitySummaryDetailBinding>() {

    val vm: SummaryDetailViewModel by viewModels()

    var summary: Summary ?= null
    var summaryId: Int  = 0

    override fun createBinding(): ActivitySummaryDetailBinding {
        hasLayoutTop = false
        return ActivitySummaryDetailBinding.inflate(layoutInflater)
    }

    override fun init() {
        // Falls back to -1 when the extra is missing, and that value is passed unchanged to both
        // view model requests.
        summaryId = intent.getIntExtra("summaryId", -1)
        vm.getTeleconferenceRecord(summaryId)
        initListener()
        initObserver()
    }

    private fun initObserver() {
        vm.mSummary.observe(this) {
            if (it != null) {
                summary = it
                val tagValue = getString(R.string.总结原文)
                spanString("$tagValue:\n${it.source}", 0, tagValue.length, binding.tvSummarySource)
                // The view is hidden only when source is non-null and trims to empty; a null
                // source leaves the view visible.
                isShowNullView(it.source!=null && it.source?.trim()?.isEmpty() ?: false, binding.tvSummarySource)

                val tageString = "${getString(R.string.总结译文)}:\n${it.target}"
                val tagValue2 = getString(R.string.总结译文)
                spanString(tageString, 0, tagValue2.length, binding.tvSummaryTranslation)
                isShowNullView(it.target!=null && it.target?.trim()?.isEmpty() ?: false, binding.tvSummaryTranslation)
            }
        }
        vm.getSummary(summaryId)

        vm.sourceString.observe(this){
            // An empty string is skipped, so the view keeps its earlier content; whitespace-only
            // text passes this check and is then hidden below.
            if(it.isNotEmpty()) {
                val tagValue = getString(R.string.原文)
                spanString("${tagValue}:\n${it}", 0, tagValue.length, binding.tvSource)
                isShowNullView(it.trim().isEmpty(), binding.tvSource)
            }

        }
        // There is no emptiness guard here, so an empty value hides the view.
        vm.tageString.observe(this){
            val tagValue = getString(R.string.译文)
            spanString("${tagValue}:\n${it}", 0, tagValue.length, binding.tvTranslation)
            isShowNullView(it.trim().isEmpty(), binding.tvTranslation)
        }

        // Any emission closes the screen; the emitted value is ignored.
        vm.deleteSuccess.observe(this){
            finish()
        }
    }

    private fun initListener() {

        binding.tvExport.setOnClickListener {
            export()
        }
    }

    // Title part [startTitle, endTitle) is larger and dark, the rest is grey
    private fun spanString(source: String, startTitle: Int, endTitle: Int, textView: TextView) {
        val sp = SpannableStringBuilder().append(source)
        // AbsoluteSizeSpan with a plain int is measured in pixels.
        val foregroundColorSpan =  AbsoluteSizeSpan(65)
        val colorTitleSpan =
            ForegroundColorSpan(Color.parseColor("#FF1D123C"))
        val colorMessageSpan =
            ForegroundColorSpan(Color.parseColor("#898C91"))
        // The title colour ends one character past endTitle so it also covers the ':' after the
        // label, e.g. a 2-character label is coloured over [0, 3).
        sp.setSpan(
            colorTitleSpan,
            startTitle,
            endTitle + 1,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        sp.setSpan(foregroundColorSpan, startTitle, endTitle, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        sp.setSpan(
            colorMessageSpan,
            endTitle,
            source.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        textView.text = sp
    }

    private fun isShowNullView(isEmpty: Boolean, textView: TextView) {
        if (isEmpty) {
            // Clearing the text keeps a hidden block's label out of the exported file.
            textView.text = ""
        }
        textView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }


    private fun export(){
        // The blocks are joined in screen order: summary source, summary translation, original and
        // translation.
        var exportString = buildString {
            append(binding.tvSummarySource.text).append("\n\n")
                .append(binding.tvSummaryTranslation.text).append("\n\n")
            append(binding.tvSource.text).append("\n\n")
                .append(binding.tvTranslation.text).append("\n")
        }
        // The separators are whitespace, so this is true only when all four views are empty or
        // blank.
        if(exportString.isBlank()){
            ToastUtil.showLong(this,R.string.导出失败)
            return
        }

        //导出会议结论到txt
        val exportPath = FileUtils.getSDPath() + File.separator + "AISummary"
        val exportFileZipDir = File(exportPath)
        if (!exportFileZipDir.exists()) {
            // mkdir creates only the last directory level and its result is not checked; a missing
            // directory makes the FileWriter throw into the catch below.
            exportFileZipDir.mkdir()
        }
        val exportFileZipPath = (exportPath
                + File.separator + "AI_" + System.currentTimeMillis() + ".txt")
        val exportFileZip = File(exportFileZipPath)
        try {
            val fw = FileWriter(exportFileZip)
            // use closes the writer even if write throws.
            fw.use { it.write(exportString) }
            ToastUtil.showLong(this,String.format(getString(R.string.ChatGpt记录目录),exportFileZipPath))
            shareFile(exportFileZip)
        } catch (e: Exception) {
            Log.d(TAG, "export 3: $e")
            e.printStackTrace()
            ToastUtil.showLong(this,R.string.failed)
        }

    }


    private fun shareFile(file: File?) {
        if (null != file && file.exists()) {
            val intent = Intent(Intent.ACTION_SEND)
            // The authority string must match a FileProvider declared for this app, or
            // getUriForFile throws.
            val uri = FileProvider.getUriForFile(mContext, "com.mirevel.baiguotong.provider", file)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "text/plain"
            // This assignment replaces the flags set above, which is why the read grant is added
            // again on the next line.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            mContext.startActivity(Intent.createChooser(intent, getString(R.string.分享文件)))
        } else {
            Toast.makeText(mContext, R.string.分享文件不存在, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        /**
         * Starts the screen from any context; the extra key must match the one read in init.
         */
        fun skipPage(context: Context,  summaryId: Int) {
            val intent = Intent(context, SummaryDetailActivity::class.java).apply {
                putExtra("summaryId",summaryId)
            }
            context.startActivity(intent)
        }
    }
}
