package com.mirevel.baiguotong.translate

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** Job 33: the home title opens the language sheet; the target picked there shows in the title. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LanguageChoiceTest {
    @Test
    fun japanesePickedAsTargetShowsInTheHomeTitle() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138000"))
        app.settle()
        app.click("tv_title")
        assertTrue(app.screen(), app.waitFor { app.view("edt_keyword") != null })
        app.click("tv_to")
        // Japanese, named in the app's language as the language list gives it (中文 or Chinese...).
        assertTrue(app.screen(), app.waitFor { app.viewWithText("中文") != null || app.viewWithText("Chinese") != null })
        val name = if (app.viewWithText("中文") != null) "日语" else "Japanese"
        app.type("edt_keyword", name.take(name.length - 1))
        assertTrue(app.screen(), app.waitFor { app.viewWithText(name) != null })
        // A keyword that names no language leaves none to pick; the user then types the name again.
        app.type("edt_keyword", name + "qq")
        assertTrue(app.screen(), app.waitFor { app.viewWithText(name) == null })
        app.type("edt_keyword", name.take(name.length - 1))
        assertTrue(app.screen(), app.waitFor { app.viewWithText(name) != null })
        app.clickText(name)
        assertTrue(app.screen(), app.waitFor {
            (app.view("tv_title") as? android.widget.TextView)?.text?.toString()?.replace(Regex("\\s"), "")?.endsWith("/$name") == true
        })
    }
}
