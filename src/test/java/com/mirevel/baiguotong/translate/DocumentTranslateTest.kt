package com.mirevel.baiguotong.translate

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** Job 8: a picked .txt is priced per started 1000 characters from the balance; short of it, the price tip shows. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DocumentTranslateTest {
    private val phone = "13800138000"
    // 1001 characters: two started thousands, 2 × 31 hundredths of a point.
    // English, as the tool's default pair (English to Chinese) expects.
    private val text = "hello ".repeat(166) + "hello"

    @Test
    fun aShortBalanceShowsThePriceTip() = AppDriver { println("[screen] $it") }.use { app ->
        pickDocument(app, balance = 61)
        val tip = String.format(app.app.getString(R.string.文件价格提示), "0.62")
        assertTrue("no tip: ${app.screen()}; toasts ${app.toasts()}", app.waitFor(30_000) { tip in app.texts() })
    }

    @Test
    fun aFileWhoseProviderGivesNoSizeIsPricedToo() = AppDriver { println("[screen] $it") }.use { app ->
        Robolectric.setupContentProvider(SizelessDocuments::class.java, "sizeless.documents")
        pickDocument(app, balance = 61, Uri.parse("content://sizeless.documents/notes.txt"))
        val tip = String.format(app.app.getString(R.string.文件价格提示), "0.62")
        assertTrue("no tip: ${app.screen()}; toasts ${app.toasts()}", app.waitFor(30_000) { tip in app.texts() })
    }

    /** Signs in with [balance] points (the server's account), opens the document tool and picks notes.txt (from [uri] when given). */
    private fun pickDocument(app: AppDriver, balance: Long, uri: Uri? = null) {
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }.balance = balance
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.文档翻译)))
        app.clickText(app.app.getString(R.string.文档翻译))
        assertTrue(app.screen(), app.waitForScreen("FileTranslateActivity"))
        app.settle()
        app.click("btn_upload")
        ToolSteps.allowWhenAsked(app)
        val file = File(app.app.filesDir, "picked/notes.txt").apply { parentFile.mkdirs(); writeText(text) }
        ToolSteps.answerPicker(app, uri ?: FileProvider.getUriForFile(app.app, "com.mirevel.baiguotong.provider", file))
    }
}

/** A document provider that, as some do, gives a picked file's name but no size; its files are in files/picked. */
class SizelessDocuments : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.filesDir, "picked/${uri.lastPathSegment}"), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: Uri) = "text/plain"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
