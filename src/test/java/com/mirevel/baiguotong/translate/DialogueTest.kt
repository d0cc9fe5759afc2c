package com.mirevel.baiguotong.translate

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Dialogue (job 6): the home's 对话 tool asks the back end for minutes first: none is the balance tip, some open the
 * two-sided dialogue screen. (A turn each way: see src/test/pending/DialogueTurnsTest.kt.txt.)
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DialogueTest {
    private val phone = "13800138000"

    @Test
    fun withoutMinutesTheBalanceTipShowsWithMinutesTheDialogueOpens() = AppDriver().use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        val dialogue = app.app.getString(R.string.对话)
        app.clickText(dialogue)
        assertTrue(app.waitFor { app.app.getString(R.string.余额不足) in app.toasts() })
        assertEquals("NewMainHomeActivity", app.activity?.javaClass?.simpleName)
        app.account(phone).quota[LxService.DIALOGUE.id()] = 5L
        app.settle(1600)
        app.clickText(dialogue)
        assertTrue(app.screen(), app.waitForScreen("DialogueActivity"))
        assertTrue(app.screen(), app.waitFor { app.view("btn_left") != null && app.view("btn_right") != null })
    }
}
