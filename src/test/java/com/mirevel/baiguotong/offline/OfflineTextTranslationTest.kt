package com.mirevel.baiguotong.offline

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.WordTable
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import com.mirevel.baiguotong.translate.Microphone
import com.mirevel.baiguotong.translate.ToolSteps
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import common.velmevel.translate.Constant
import java.io.File

@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowOfflineNMT::class, ShadowOfflineASR::class])
class OfflineTextTranslationTest {
    @Test
    fun theChineseEnglishPackDownloadsThenTextSpeechAndDialogueAreTranslatedOffline() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138000"))
        // The back end's record of the offline licence this account bought (what checkAccess answers).
        app.server.account(MQTTHelper.uid).offlineAccess.add("1")
        app.openOfflinePacks()
        val pack = app.app.getString(R.string.中英离线包)
        assertTrue(app.composeTexts().toString(), app.waitFor { pack in app.composeTexts() })
        app.tapCompose("down load", 0)
        assertTrue(app.composeTexts().toString(), app.waitFor(30_000) { app.app.getString(R.string.下载完成) in app.toasts() })
        assertTrue(app.composeTexts().toString(), app.waitFor { app.app.getString(R.string.已下载) in app.composeTexts() })
        // The pack's OCR part lands where the offline OCR engine loads its det and reco models.
        assertTrue(File(Constant.PARENT_PATH, "offline/ocr/model/det").isFile && File(Constant.PARENT_PATH, "offline/ocr/model/reco").isFile)

        app.activity!!.onBackPressed()
        assertTrue(app.screen(), app.waitForScreen("OfflineMenuActivity"))
        app.tapCompose(app.app.getString(R.string.离线文本翻译))
        assertTrue(app.screen(), app.waitForScreen("TextTranslateActivity"))
        app.tapCompose("ArrowForward Icon")   // English→Chinese becomes Chinese→English
        app.settle()
        app.typeCompose("谢谢")
        assertTrue(app.composeTexts().toString(), app.waitFor { "[en] Thank you" in app.composeTexts() })

        // Offline simultaneous interpretation: the first tap asks for the microphone, the second one listens.
        app.activity!!.onBackPressed()
        assertTrue(app.screen(), app.waitForScreen("OfflineMenuActivity"))
        app.tapCompose(app.app.getString(R.string.离线同传))
        assertTrue(app.screen(), app.waitForScreen("TranscribeActivity"))
        Microphone().use { mic ->
            // The microphone button under the list shows the source language (the first English is its picker).
            val english = app.app.getString(R.string.english)
            app.tapCompose(english, 1)
            ToolSteps.allowWhenAsked(app)
            app.settle()
            app.tapCompose(english, 1)
            app.settle(1000)
            mic.say(200)   // "thank you" in the speech stand-in's words
            val heard = WordTable.translate("thank you", "en", "zh-CN")
            assertTrue(app.composeTexts().toString() + app.toasts(),
                app.waitFor(20_000) { "thank you" in app.composeTexts() && heard in app.composeTexts() })
        }
        // The engines that started were activated on this device for the packs they run on.
        assertTrue(app.server.offline.activations.toString(), app.server.offline.activations.isNotEmpty())

        // Offline dialogue: a typed turn joins the conversation with its translation.
        app.activity!!.onBackPressed()
        assertTrue(app.screen(), app.waitForScreen("OfflineMenuActivity"))
        app.tapCompose(app.app.getString(R.string.离线对话))
        assertTrue(app.screen(), app.waitForScreen("DialogueActivity"))
        app.tapCompose("input")
        app.typeCompose("谢谢")
        app.tapCompose(app.app.getString(R.string.发送))
        assertTrue(app.composeTexts().toString() + app.toasts(),
            app.waitFor { "谢谢" in app.composeTexts() && "[en] Thank you" in app.composeTexts() })
    }
}
