/*
 * Loads, annotates and exports the transcript records of one session for a detail screen,
 * publishing results to the UI through MutableLiveData fields. Database reads and every edit
 * (search, highlight, comment, error correction) run on IO coroutines, and edits are handed to
 * closure objects that receive the view model itself. Export reads a session's records, builds a
 * timestamped file name, and then one of three writers (plain text, PDF or SRT) creates a file in
 * the app cache directory. Each writer posts that file to exportFileResult, so the observer gets
 * exactly one result per successful export.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import android.graphics.Color
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.views.UnderLineColorSpan
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.SystemUtil
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.internal.toLongOrDefault

/**
 * The injected SavedStateHandle is kept as a field, but no method shown here reads it.
 */
class RecordDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Set by all three export writers. It carries the written cache file, or null when exportTxt
     * catches an exception.
     */
    var exportFileResult = MutableLiveData<File?>()
    var upDataSuccess = MutableLiveData<Boolean>()
    var historyRecordDetail = MutableLiveData<List<RecordDetail>?>()
    /**
     * Holds the DAO result for a whole session and may be null. It is set with postValue because
     * getAllData runs on an IO thread.
     */
    var listRecordDetail = MutableLiveData<List<RecordDetail>?>()

    /**
     *
     * 获取全部数据
     */
    fun getAllData(sessionId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            val recordDetails = DatabaseManager.db.recordDetailDao.getRecordSource(sessionId)
            listRecordDetail.postValue(recordDetails)
        }
    }


    /**
     * The search runs on IO inside a closure that gets both arguments and this view model, which
     * it can use to publish results.
     */
    fun searchRecordDetails(sessionId: String, keyWord: String) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = RecordDetailViewModelSearchRecordDetailsClosure(sessionId, keyWord, this)
        )

    }

    /**
     * The position argument picks the format: 1 for TXT, 2 for PDF, 3 for SRT. Any other value
     * writes no file, but the loading state is still hidden.
     */
    fun export(
        lxString: String?,
        sessionId: String,
        position: Int,
        createTime: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            val records =
                DatabaseManager.db.recordDetailDao.getRecordBySessionId2(sessionId)
            Log.d(
                "写入数据-->",
                "lxString==" + lxString + ";;;list==" + Gson().toJson(records)
            )
            if (records != null && records.isNotEmpty()) {
                // The name suffix comes from createTime when formatDate2 turns it into a non-empty
                // string. Otherwise it falls back to the session id read as epoch milliseconds,
                // where an unparseable id becomes 0.
                val lastTime = if (!createTime.isNullOrEmpty() && !SystemUtil.formatDate2(createTime, "yyyyMMddHHmmss").isNullOrEmpty()) {
                    SystemUtil.formatDate2(createTime, "yyyyMMddHHmmss")
                } else {
                    if (sessionId.contains("_")) {
                        // Only the segment after the first underscore is parsed, so "abc_123_x"
                        // uses "123" and gives Date(123).
                        SimpleDateFormat("yyyyMMddHHmmss").format(Date(sessionId.split("_")[1].toLongOrDefault(0)))

                    }else{
                        SimpleDateFormat("yyyyMMddHHmmss").format(Date(sessionId.toLongOrDefault(0)))
                    }
                }
                when (position) {
                    1 -> {
                        exportTxt("${lxString}_$lastTime", records)

                    }

                    2 -> {

                        exportPdf("${lxString}_$lastTime", records)
                    }

                    3 -> {

                        exportSrt("${lxString}_$lastTime", records)
                    }
                }
                // The writers are suspend calls made in sequence, so loading is hidden only after
                // the file has been written and posted.
                hideLoading()
            } else {
                // With no records, the no-records closure runs on Main and nothing is posted to
                // exportFileResult.
                withContext(
                    Dispatchers.Main,
                    RecordDetailViewModelExportNoRecordsClosure(this@RecordDetailViewModel)
                )
            }
        }
    }

    /**
     * Each record becomes a block: the formatted createTime, then source, then target, then
     * enSubsidiary when it is non-empty, then a blank line. FileWriter replaces any cache file
     * that already has this name.
     */
    private suspend fun exportTxt(lxString: String, recordDetails: List<RecordDetail>) {
        try {
            val root = File(BaiGuoTongApplication.getInstance().cacheDir, lxString + ".txt")
            val fw = FileWriter(root)
            recordDetails.forEach {
                fw.write("${DateUtil.stampToDateDetail(it.createTime)}\n${it.source}\n" + it.target)
                if (!it.enSubsidiary.isNullOrEmpty()) {
                    fw.write("\n" + it.enSubsidiary)
                }
                fw.write("\n\n")
            }
            // The writer must be closed before the file is posted, so the observer sees flushed
            // content.
            fw.close()
            withContext(Dispatchers.Main) {
                exportFileResult.postValue(root)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            exportFileResult.postValue(null)

        }
    }

    /**
     * All records go into one SpannableStringBuilder, which is laid out once to measure lines. It
     * is then cut into page-sized line ranges, and each range is laid out again onto its own
     * PdfDocument page.
     */
    private suspend fun exportPdf(lxString: String, recordDetails: List<RecordDetail>) {
        val document = PdfDocument()
        val pdfFile = File(BaiGuoTongApplication.getInstance().cacheDir, "${lxString}.pdf")
        val content = SpannableStringBuilder()
        recordDetails.forEach {
            // The PDF header uses the record's date field, while the TXT export uses createTime.
            content.append(DateUtil.stampToDateDetail(it.date)).append("\n")
            if (!it.comments.isNullOrEmpty()) {
                val textSpan = SpannableStringBuilder(it.source)
                // Each comment entry is "start,end" as character offsets into source. For example,
                // "3,7" marks characters 3 to 6.
                it.comments?.forEach { item ->
                    val startSpan = item.split(",")[0].toInt()
                    val endSpan = item.split(",")[1].toInt()
                    // New span objects are made for each range because setting an existing span
                    // instance again would move it instead of adding a second highlight.
                    val backgroundColorSpan = BackgroundColorSpan(Color.parseColor("#F9FA92"))
                    val underColorSpan = UnderLineColorSpan()
                    // Spans are applied only when 0 <= start < end <= source length. Otherwise
                    // that range is left without highlighting. The source text is appended once
                    // per record, carrying every valid highlight.
                    if (startSpan >= 0 && startSpan < endSpan && (it.source?.length!! >= endSpan)) {
                        textSpan.setSpan(
                            backgroundColorSpan,
                            startSpan, endSpan,
                            SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        textSpan.setSpan(
                            underColorSpan,
                            startSpan, endSpan,
                            SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                content.append(textSpan)
            } else {
                content.append(it.source)
            }
            content.append("\n")
            if (it.target != null && it.target?.isNotEmpty() == true)
                content.append(it.target).append("\n")
            if (it.enSubsidiary != null && it.enSubsidiary?.isNotEmpty() == true) {
                content.append(it.enSubsidiary).append("\n")
            }
            // A blank separator line between records is added only when the list has two or
            // more records.
            if (recordDetails.size >= 2) {
                content.append("\n")
            }

        }
        val textPaint = TextPaint()
        textPaint.color = Color.BLACK
        textPaint.textSize = 20f
        val rect =
            Rect(30, 30, 30 + 535, 30 + 782)
        // The layout width is the 535-pixel width of the content rect, inset 30 from the page
        // edge.
        val width: Int = rect.width()
        /**
         * 利用StaticLayout解析content
         */
        val staticLayout: StaticLayout =
            StaticLayout.Builder.obtain(content, 0, content.length, textPaint, width).build()
        /**
         * 获得行数和每行的高度，这个从Layout中就能获取到，
         */
        val lineCount = staticLayout.lineCount
        // This is the average line height. The per-page count below divides the 782 rect height by
        // lineHeight + 1, so a 24-pixel line gives 782 / 25 = 31 lines.
        val lineHeight = staticLayout.height / lineCount
        /**
         * 计算每页最多显示的行数
         */
        val linePageCount: Int =
            rect.height() / (if (lineHeight != 0) lineHeight + 1 else lineHeight)
        /**
         * 为了输出到PDF中，我们需要将整个内容拆分成多个block，每个block都知道开始的位置和结束的位置，
         * 这样可以利用SpannableStringBuilder#subSequence(int start, int end)方法。
         * StaticLayout并没有直接提供这样的方法，我用的是getLineStart(int line)和getLineEnd(int line)。
         * pageNumber：pdf单页的页码
         */
        for (pageNumber in 0..Int.MAX_VALUE) {
            // Pages take consecutive line ranges clamped to the last line. With 31 lines per page
            // and 70 lines, pages cover 0–30, 31–61 and 62–69.
            var blockStart = pageNumber * linePageCount
            if (blockStart >= staticLayout.lineCount - 1) {
                blockStart = staticLayout.lineCount - 1
            }
            var blockEnd: Int = (pageNumber + 1) * linePageCount - 1
            if (blockEnd >= staticLayout.lineCount - 1) {
                blockEnd = staticLayout.lineCount - 1
            }
            /**
             * StaticLayout可以提供一页最少显示的文字的范围，
             * start是页开始的行，end是页结束的行。
             * 我们还需要利用这个范围，得到文本块的范围，
             * start行的第一个text和end行的最后一个text就是该文本块的范围
             */
            val start: Int = staticLayout.getLineStart(blockStart)
            // getLineEnd returns the offset just past the last character of blockEnd, so
            // subSequence(start, end) takes whole lines.
            val end: Int = staticLayout.getLineEnd(blockEnd)
            // Page numbers in PageInfo start at 1, while the loop counter starts at 0.
            val pageInfo =
                PdfDocument.PageInfo.Builder(595, 842, pageNumber + 1).setContentRect(rect).create()
            val page = document.startPage(pageInfo)
            // subSequence keeps the spans, so highlights and underlines still appear on the page
            // where their text falls.
            val textBlock: CharSequence = content.subSequence(start, end)
            val textLayout =
                StaticLayout.Builder.obtain(textBlock, 0, textBlock.length, textPaint, width)
                    .build()
            textLayout.draw(page.canvas)
            document.finishPage(page)

            // The loop stops once a page reaches the end of the content. In the 70-line example,
            // page 2 ends at getLineEnd(69), which is content.length.
            if (start >= content.length || end >= content.length) break
        }
        /**
         * 循环结束后，我们可以通过document输出PDF文件了。
         */
        FileOutputStream(pdfFile).use { document.writeTo(it) }
        // The document is closed only after writeTo has finished.
        document.close()
        withContext(Dispatchers.Main) {
            exportFileResult.postValue(pdfFile)
        }
    }

    /**
     * Cues are numbered from 1. Each cue runs from the previous record's progressEnd to its own,
     * and the first cue starts at 0. For example, progressEnd values of 4000 and 9000 give cues
     * 0→4000 and 4000→9000.
     */
    private suspend fun exportSrt(lxString: String, recordDetails: List<RecordDetail>) {
        val root2 =
            File(BaiGuoTongApplication.getInstance().cacheDir, lxString + ".srt")
        val fw2 = FileWriter(root2)
        var lastChatTime = 0L
        recordDetails.forEachIndexed { index, entity ->
            fw2.write("${index + 1}\n${DateUtil.stampToDateDetail2(lastChatTime.toInt())} --> ${DateUtil.stampToDateDetail2(entity.progressEnd.toInt())}\n${entity.source}")
            if (entity.target !=null && entity.target?.isNotEmpty() == true) {
                fw2.write("\n" + entity.target)
            }
            if (!entity.enSubsidiary.isNullOrEmpty()) {
                fw2.write("\n" + entity.enSubsidiary)
            }
            fw2.write("\n\n")
            // Updated only after the cue is written, so the next cue starts where this one ended.
            lastChatTime = entity.progressEnd
        }
        // The file is closed before it is posted, as in exportTxt.
        fw2.close()
        withContext(Dispatchers.Main) {
            exportFileResult.postValue(root2)
        }
    }

    /**
     * Returns the DAO's LiveData unchanged, without launching a coroutine.
     */
    fun getRecordBySessionId(sessionId: String): LiveData<TeleconferenceRecord> =
        DatabaseManager.db.teleconferenceRecordDao.getRecordBySessionId(sessionId)

    /**
     * The highlight range, category flag and this view model are passed to a closure run on IO.
     * cancelHighLight below follows the same pattern.
     */
    fun saveHighLight(
        detail: RecordDetail?,
        isCategory: Boolean,
        highLightStart: Int,
        highLightEnd: Int
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = RecordDetailViewModelSaveHighLightClosure(detail, isCategory, highLightStart, highLightEnd, this)
        )
    }


    fun cancelHighLight(
        detail: RecordDetail?,
        isCategory: Boolean,
        highLightStart: Int,
        highLightEnd: Int
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = RecordDetailViewModelCancelHighLightClosure(detail, isCategory, highLightStart, highLightEnd, this)
        )
    }

    /**
     * Runs on IO through a closure given the detail, the category flag and this view model.
     */
    fun savaCommentAndCamera(detail: RecordDetail?, isCategory: Boolean) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = RecordDetailViewModelSavaCommentAndCameraClosure(detail, isCategory, this)
        )
    }

    /**
     * The error and correction strings go to the closure together with the detail and the category
     * flag.
     */
    fun saveErrorCorrection(
        detail: RecordDetail?,
        errorContent: String,
        correctContent: String,
        isCategory: Boolean
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = RecordDetailViewModelSaveErrorCorrectionClosure(detail, isCategory, errorContent, correctContent, this)
        )
    }

    /**
     * No dispatcher is given here, so the closure runs on viewModelScope's default Main
     * dispatcher. It gets no reference to this view model.
     */
    fun upDataRecordTypeById(id: Long, recordType: String) {
        viewModelScope.launch(block = RecordDetailViewModelUpDataRecordTypeByIdClosure(id, recordType))
    }
}
