package com.mirevel.baiguotong.translate

import android.net.Uri
import android.widget.TextView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.WordTable
import com.mirevel.baiguotong.common_utils.views.ResultView
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** Job 4: the home's camera tool, its target language picked in the language list, reads a picture's text and translates it. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PhotoTranslateTest {
    @Test
    fun aPictureFromTheGalleryIsReadAndTranslated() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138000"))
        app.clickText(app.app.getString(R.string.拍照))
        ToolSteps.allowWhenAsked(app)
        assertTrue(app.screen(), app.waitForScreen("OcrTranslateActivity"))
        // The tool opens on English to Chinese; the target button lies under the preview, below the screen.
        assertTrue(app.screen(), app.scrollUntil { app.view("tvTo") != null })
        app.click("tvTo")
        assertTrue(app.screen(), app.waitForScreen("LanguageChoiceActivity"))
        assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.loading_in) !in app.texts() && app.scrollTo("Japanese") })
        app.clickText("Japanese")
        assertTrue(app.screen(), app.waitFor {
            app.activity?.javaClass?.simpleName == "OcrTranslateActivity" && (app.view("tvTo") as? TextView)?.text?.toString() == "Japanese"
        })
        assertTrue(app.screen(), app.scrollUntil { app.view("btn_gallery") != null })
        val picture = ToolSteps.pictureWithText(File(app.app.cacheDir, "pictures/menu.png"), "hello")
        app.click("btn_gallery")
        ToolSteps.allowWhenAsked(app)
        ToolSteps.answerPicker(app, Uri.fromFile(picture))
        assertTrue(app.screen(), app.waitForScreen("OcrResultActivity"))
        // The result is drawn over the picture; "modify" lists each block's text and translation.
        assertTrue("no result: ${app.screen()}; toasts ${app.toasts()}; unserved ${app.server.unknownPaths()}",
            app.waitFor(30_000) { (app.view("mResultView") as? ResultView)?.getResultData() != null })
        app.click("btn_modify")
        assertTrue(app.screen(), app.waitForScreen("OcrEditResultActivity"))
        val expected = WordTable.translate("hello", "en", "ja")
        assertTrue(app.screen(), app.waitFor { "hello" in app.texts() && expected in app.texts() })
    }
}
