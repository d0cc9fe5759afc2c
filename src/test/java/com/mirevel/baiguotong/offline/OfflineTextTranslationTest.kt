package com.mirevel.baiguotong.offline

import android.net.Uri
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.WordTable
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.offline.ui.PhotoTranslateActivity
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
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowOfflineNMT::class, ShadowOfflineASR::class, ShadowOfflineOCR::class])
class OfflineTextTranslationTest {
    @Test
    fun theChineseEnglishPackDownloadsThenTextSpeechDialogueAndPhotoAreTranslatedOffline() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138000"))
        // The back end's record of the offline packs this account bought (中英 is free; 中日, id 2, bought).
        app.server.account(MQTTHelper.uid).offlineAccess.add("2")
        app.openOfflinePacks()
        val pack = app.app.getString(R.string.中英离线包)
        assertTrue(app.composeTexts().toString(), app.waitFor { pack in app.composeTexts() })
        app.tapCompose("down load", 0)
        assertTrue(app.composeTexts().toString(), app.waitFor(30_000) { app.app.getString(R.string.下载完成) in app.toasts() })
        assertTrue(app.composeTexts().toString(), app.waitFor { app.app.getString(R.string.已下载) in app.composeTexts() })
        // Then the Chinese-Japanese pack, for the language pickers below.
        app.tapCompose("down load", 1)
        assertTrue(app.composeTexts().toString(), app.waitFor(30_000) { app.composeTexts().count { it == app.app.getString(R.string.已下载) } == 2 })
        // The pack's OCR part lands where the offline OCR engine loads its det and reco models.
        assertTrue(File(Constant.PARENT_PATH, "offline/ocr/model/det").isFile && File(Constant.PARENT_PATH, "offline/ocr/model/reco").isFile)

        app.activity!!.onBackPressed()
        assertTrue(app.screen(), app.waitForScreen("OfflineMenuActivity"))
        app.tapCompose(app.app.getString(R.string.离线文本翻译))
        assertTrue(app.screen(), app.waitForScreen("TextTranslateActivity"))
        // Each side's picker sets its own side: English→Chinese, the source picked Japanese, translates Japanese.
        val japanese = app.app.getString(R.string.日语)
        fun pick(shown: String, language: String) {
            app.tapCompose(shown)
            assertTrue(app.screen(), app.waitForScreen("LanguageListActivity"))
            assertTrue(app.composeTexts().toString(), app.waitFor { language in app.composeTexts() })
            app.tapCompose(language)
            assertTrue(app.screen() + app.toasts(), app.waitForScreen("TextTranslateActivity"))
            app.settle()
        }
        pick("英语", japanese)
        app.typeCompose("ありがとう")
        val thanks = WordTable.translate("ありがとう", "ja", "zh-CN")
        assertTrue(app.composeTexts().toString(), app.waitFor { thanks in app.composeTexts() })
        // Swapped to Chinese→Japanese, the target picked English: Chinese→English.
        app.tapCompose("ArrowForward Icon")
        app.settle()
        pick(japanese, app.app.getString(R.string.english))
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
            // More sentences than the list has room for (each a word said twice): each newest one shows on screen.
            for ((hz, word) in listOf(100 to "hello", 300 to "goodbye", 400 to "good morning", 500 to "good evening")) {
                mic.say(hz, hz)
                assertTrue(app.composeTexts().toString(), app.waitFor(20_000) { app.showsCompose("$word $word") })
            }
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

        // Offline photo: a gallery picture's text is read by the OCR model of the pack and translated offline.
        app.activity!!.onBackPressed()
        assertTrue(app.screen(), app.waitForScreen("OfflineMenuActivity"))
        // The test device has no camera: the preview's bind fails in its effect; the gallery needs none.
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            if (e is IllegalArgumentException && e.message.orEmpty().startsWith("No available camera")) println("[photo] $e")
            else crashHandler?.uncaughtException(t, e)
        }
        try {
            app.tapCompose(app.app.getString(R.string.离线拍照))
            assertTrue(app.screen(), app.waitForScreen("PhotoTranslateActivity"))
            val photo = app.activity as PhotoTranslateActivity
            app.tapCompose("ArrowForward Icon")   // English→Chinese becomes Chinese→English
            app.tapCompose("", 0)   // the gallery button: the first tap asks for the camera
            ToolSteps.allowWhenAsked(app)
            app.settle()
            val size = photo.vm.mIntSize.value!!
            // The picture fills the preview exactly, so the screen keeps it pixel for pixel.
            val file = ToolSteps.pictureWithText(File(app.app.cacheDir, "pictures/thanks.png"), "谢谢")
            val framed = BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB)
            framed.createGraphics().apply { color = Color.WHITE; fillRect(0, 0, size.width, size.height); drawImage(ImageIO.read(file), 0, 0, null); dispose() }
            ImageIO.write(framed, "png", file)
            app.tapCompose("", 0)
            ToolSteps.answerPicker(app, Uri.fromFile(file))
            // The blocks and their translations are drawn over the picture: the lines the canvas draws.
            // (The failed camera bind stops the screen's recomposition here, so its 编辑 button never shows.)
            assertTrue(app.toasts().toString() + photo.vm.getSource(), app.waitFor(20_000) {
                photo.vm.mOcrResult.value?.regions.orEmpty().flatMap { it.lines.orEmpty() }
                    .any { it.text == "谢谢" && it.target == "[en] Thank you" }
            })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
    }
}
