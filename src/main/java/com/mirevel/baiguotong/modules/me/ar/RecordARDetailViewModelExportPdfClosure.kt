/*
 * Lays out the record list as A4 pages. Each non-empty source and translation is wrapped into
 * lines, and a blank line follows each record. The document is written to filePath and the file,
 * or null on any failure, is posted to exportFileResult.
 */
package com.mirevel.baiguotong.modules.me.ar

import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import com.mirevel.baiguotong.modules.me.bean.ARRecordDetail
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope

/**
 * A4 pages of the sentences and their translations, lines wrapped to the page width.
 */
internal class RecordARDetailViewModelExportPdfClosure(
    private val filePath: String?,
    private val list: List<ARRecordDetail>?,
    private val viewModel: RecordARDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val document = PdfDocument()
        try {
            val paint = Paint().apply { textSize = 12f }
            val lines = mutableListOf<String>()
            list.orEmpty().forEach { item ->
                listOfNotNull(item.source, item.targetText).filter { it.isNotEmpty() }.forEach { text ->
                    var rest = text
                    while (rest.isNotEmpty()) {
                        // breakText gives how many characters fit in 515 points, the 595-point
                        // page width less 40 on each side; raising 0 to 1 keeps the loop moving
                        // even when one character is wider than that.
                        val n = paint.breakText(rest, true, 515f, null).coerceAtLeast(1)
                        lines.add(rest.substring(0, n))
                        rest = rest.substring(n)
                    }
                }
                lines.add("")
            }
            // With 45 lines a page at 17-point spacing from y 50, the last baseline sits at 50 +
            // 44 × 17 = 798, inside the 842 height. An empty list still gives one blank page.
            lines.chunked(45).ifEmpty { listOf(emptyList()) }.forEachIndexed { index, pageLines ->
                val page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, index + 1).create())
                pageLines.forEachIndexed { i, line -> page.canvas.drawText(line, 40f, 50f + i * 17f, paint) }
                document.finishPage(page)
            }
            // A null path throws here; the catch below then posts null.
            val file = File(filePath!!)
            FileOutputStream(file).use { document.writeTo(it) }
            viewModel.exportFileResult.postValue(file)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.exportFileResult.postValue(null)
        } finally {
            // The document is closed and loading is hidden whether writing succeeded or not.
            document.close()
            viewModel.hideLoading()
        }
    }
}
