package com.mirevel.baiguotong.translate

import androidx.core.content.FileProvider
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.calls.backTo
import com.mirevel.baiguotong.calls.tapText
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** Job 8: a picked .txt is priced per started 1000 characters, paid from the balance and listed in the history, where its translation opens and its deletion empties the list. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DocumentTranslateListedTest {
    private val phone = "13800138000"
    // 1001 characters: two started thousands, 2 × 31 hundredths of a point.
    // English, as the tool's default pair (English to Chinese) expects.
    private val text = "hello ".repeat(166) + "hello"

    @Test
    fun aPickedTextFileIsTranslatedAndListedInTheHistory() = AppDriver { println("[screen] $it") }.use { app ->
        pickDocument(app, balance = 100)
        assertTrue("not listed: ${app.screen()}; toasts ${app.toasts()}; unserved ${app.server.unknownPaths()}",
            app.waitFor(30_000) { app.texts().any { it.startsWith("notes_") } })
        app.click("tv_look_all")
        assertTrue(app.screen(), app.waitForScreen("FileTranslateHistoryActivity"))
        val status = app.app.getString(R.string.翻译完成可下载)
        val price = app.app.getString(R.string.价格) + ": 0.62"
        assertTrue(app.screen(), app.waitFor { app.texts().any { it.endsWith(status) } && price in app.texts() })
        // Viewing the translation downloads it to the path that the screen then opens.
        app.click("ivMore")
        assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.查看译文) in app.texts() })
        app.clickText(app.app.getString(R.string.查看译文))
        assertTrue("${app.screen()}; toasts ${app.toasts()}", app.waitForScreen("LoadFileActivity"))
        // Deleting it there leaves the tool's screen with no document listed.
        assertTrue(app.screen(), app.backTo("FileTranslateHistoryActivity"))
        app.settle(3000)  // a second tap within 2.5 s of the first is refused
        app.click("ivMore")
        app.tapText(app.app.getString(R.string.删除))
        app.tapText(app.app.getString(R.string.确定))
        assertTrue(app.screen(), app.waitFor { price !in app.texts() })
        assertTrue(app.screen(), app.backTo("FileTranslateActivity"))
        assertTrue(app.screen(), app.waitFor { app.texts().none { it.startsWith("notes_") } })
    }

    /** Signs in with [balance] points (the server's account), opens the document tool and picks notes.txt. */
    private fun pickDocument(app: AppDriver, balance: Long) {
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
        ToolSteps.answerPicker(app, FileProvider.getUriForFile(app.app, "com.mirevel.baiguotong.provider", file))
    }
}
