package com.mirevel.baiguotong.translate

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.WordTable
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.text_translate.TextTranslateBean
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** Job 3: the home's text tool translates typed Chinese into English and keeps it in the history. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TextTranslateTest {
    @Test
    fun typedChineseIsTranslatedAndKeptInHistory() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138000"))
        app.clickText(app.app.getString(R.string.文字))
        assertTrue(app.screen(), app.waitForScreen("TextTranslateActivity"))
        app.settle()
        // The tool opens on English to Chinese: the swap makes it Chinese to English.
        app.click("iv_switch")
        app.settle(1100) // the screen's buttons take one tap a second
        app.type("edit_from", "你好")
        app.click("iv_right_selected")
        val expected = WordTable.translate("你好", "zh-CN", "en")
        assertTrue("no '$expected' on ${app.screen()}; toasts ${app.toasts()}; unserved ${app.server.unknownPaths()}",
            app.waitFor { expected in app.texts() })
        // The translation is kept in the history (the app's text-translation table).
        fun kept() = java.util.concurrent.Executors.newSingleThreadExecutor()
            .submit<List<TextTranslateBean>> { DatabaseManager.db.textTranslateDao.queryAll() }.get()
        assertTrue("history: ${kept().map { it.sourceText + " -> " + it.targetText }}",
            app.waitFor { kept().any { it.sourceText == "你好" && it.targetText == expected } })
    }
}
