package com.mirevel.baiguotong.translate

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.calls.backTo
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
 * two-sided dialogue screen, where each side speaks in turn and sees its words translated.
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DialogueTest {
    private val phone = "13800138000"

    @Test
    fun withoutMinutesTheBalanceTipShowsWithMinutesEachSideSpeaksATurn() = AppDriver { println("[screen] $it") }.use { app ->
        Microphone().use { mic ->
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
            ToolSteps.allowWhenAsked(app)
            // English on the left, Chinese on the right: each side's words come with their translation (not the reverse line).
            for ((button, mark) in listOf("btn_left" to Regex("^\\[zh] [^\\[]"), "btn_right" to Regex("^\\[en] [^\\[]"))) {
                app.click(button)
                app.settle(1000)
                mic.say(100, 600)
                app.settle(3000)
                app.click(button)
                val shown = app.waitFor { app.scrollUntil { app.texts().any { mark.containsMatchIn(it) } } }
                assertTrue("$button: ${app.screen()} toasts ${app.toasts()}", shown)
                app.settle(3000) // the screen takes no second tap within 2.5 s
            }
            app.click("iv_back")
            assertTrue(app.screen(), app.waitForScreen("NewMainHomeActivity"))
        }
    }

    /** 自动对话 and 双语对话 build their own recogniser: each opens from home, listens, and shows the words with their translation. */
    @Test
    fun autoAndBilingualDialogueEachHearATurn() = AppDriver { println("[screen] $it") }.use { app ->
        Microphone().use { mic ->
            app.launch()
            assertTrue(app.screen(), app.signInBySms(phone))
            app.account(phone).quota[LxService.BILINGUAL.id()] = 5L
            app.account(phone).quota[LxService.BILINGUAL_DIALOGUE.id()] = 5L
            for ((tool, screen) in listOf(R.string.自动对话 to "AutoDialogueActivity", R.string.双语对话 to "BilingualActivity")) {
                assertTrue(app.screen(), app.scrollTo(app.app.getString(tool)))
                app.clickText(app.app.getString(tool))
                assertTrue(app.screen() + app.toasts(), app.waitForScreen(screen))
                ToolSteps.allowWhenAsked(app)
                app.settle(1000)
                app.click("ivOpenTranslate")
                ToolSteps.allowWhenAsked(app)
                app.settle(1000)
                // Both listen for both languages: low tones are English words, tones past the stand-in's 39 rows Chinese ones.
                val turns = listOf(intArrayOf(100, 600) to "[zh] ", intArrayOf(4000, 4500) to "[en] ")
                for ((tones, mark) in turns) {
                    mic.say(*tones)
                    assertTrue("$screen $mark: ${app.screen()} toasts ${app.toasts()}", app.waitFor(20_000) { app.texts().any { it.startsWith(mark) } })
                }
                assertTrue(app.screen(), app.backTo("NewMainHomeActivity"))
                app.settle(1000)
            }
        }
    }
}
