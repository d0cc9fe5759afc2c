/*
 * Drives the app from launch through SMS sign-in to the web page translation tool, types Chinese
 * into its search box, and checks that the translation shown in a second field ends up URI-encoded
 * at the end of the URL the page's WebView last loaded. Each step scrolls or waits through
 * AppDriver and asserts with the screen dump as its failure message.
 */
package com.mirevel.baiguotong.account

import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** 网页翻译: the typed words are translated and the search for the translation opens in the page. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WebPageTest {
    private val phone = "13800138010"

    @Test
    fun theTranslatedSearchOpensInThePage() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.网页翻译)))
        app.clickText(app.app.getString(R.string.网页翻译))
        assertTrue(app.screen(), app.waitForScreen("WebPageTranslationActivity"))
        app.settle()
        app.type("edit_search", "你好")
        // The translation arrives later in this second field, so the test waits until its text is
        // no longer blank.
        val translated = app.view("edit_search2") as TextView
        assertTrue(app.screen(), app.waitFor { translated.text.isNotBlank() })
        val words = translated.text.toString().trim()
        assertTrue(app.screen(), app.scrollUntil { app.view("tv_search") != null })
        app.click("tv_search")
        assertTrue(app.screen(), app.scrollUntil { app.view("web_view") != null })
        val web = app.view("web_view") as WebView
        // Uri.encode escapes the words as the loaded URL carries them, and the loading is waited
        // for because it does not happen at once.
        assertTrue(app.screen(), app.waitFor { shadowOf(web).lastLoadedUrl?.endsWith(Uri.encode(words)) == true })
        println("[web] ${shadowOf(web).lastLoadedUrl}")
    }
}
