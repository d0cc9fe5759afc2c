package com.mirevel.baiguotong.translate

import android.widget.TextView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.ToneSpeech
import com.mirevel.baiguotong.backend.WordTable
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.text_translate.TextTranslateBean
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAudioTrack

/** Job 3: the home's text tool, its languages picked in the language list, translates typed Chinese and keeps it in the history. */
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
        // The tool opens on English to Chinese: Chinese is picked as the source, Spanish (the list's
        // last) as the target (named as the back end names them for the phone's English).
        for ((side, language) in listOf("tv_from" to "Chinese", "tv_to" to "Spanish")) {
            app.settle(2600) // the language buttons take one tap every 2.5 s
            app.click(side)
            assertTrue(app.screen(), app.waitForScreen("LanguageChoiceActivity"))
            assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.loading_in) !in app.texts() && app.scrollTo(language) })
            app.clickText(language)
            assertTrue(app.screen(), app.waitFor {
                app.activity?.javaClass?.simpleName == "TextTranslateActivity" && (app.view(side) as? TextView)?.text?.toString() == language
            })
        }
        app.settle(1100) // the screen's buttons take one tap a second
        app.type("edit_from", "你好")
        app.click("iv_right_selected")
        val expected = WordTable.translate("你好", "zh-CN", "es")
        assertTrue("no '$expected' on ${app.screen()}; toasts ${app.toasts()}; unserved ${app.server.unknownPaths()}",
            app.waitFor { expected in app.texts() })
        // The translation is kept in the history (the app's text-translation table).
        fun kept() = java.util.concurrent.Executors.newSingleThreadExecutor()
            .submit<List<TextTranslateBean>> { DatabaseManager.db.textTranslateDao.queryAll() }.get()
        assertTrue("history: ${kept().map { it.sourceText + " -> " + it.targetText }}",
            app.waitFor { kept().any { it.sourceText == "你好" && it.targetText == expected } })
        // The speak icon under the result lies below the screen: the user scrolls to it and hears the translation.
        val heard = java.io.ByteArrayOutputStream()
        ShadowAudioTrack.addAudioDataListener { _, bytes, _ -> synchronized(heard) { heard.write(bytes) } }
        assertTrue(app.screen(), app.scrollUntil { app.view("img_play_target") != null })
        app.settle(1100) // one tap a second
        app.click("img_play_target")
        val speech = ToneSpeech.of(expected)
        assertTrue("heard ${heard.size()} of ${speech.size} bytes; toasts ${app.toasts()}",
            app.waitFor { synchronized(heard) { heard.toByteArray().contentEquals(speech) } })
    }
}
