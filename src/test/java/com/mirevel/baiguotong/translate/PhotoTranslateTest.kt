package com.mirevel.baiguotong.translate

import android.net.Uri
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

/** Job 4: the home's camera tool reads a picture's text and translates it. */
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
        // The tool opens on English to Chinese.
        val expected = WordTable.translate("hello", "en", "zh-CN")
        assertTrue(app.screen(), app.waitFor { "hello" in app.texts() && expected in app.texts() })
    }
}
