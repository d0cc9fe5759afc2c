package com.mirevel.baiguotong.calls

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.BackendServer
import com.mirevel.baiguotong.backend.CallsState
import com.mirevel.baiguotong.backend.VoipFsApi
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * VoIP call translation: a dialled number, the call screen through the call states (its translation context asked
 * again after a pause while the back end fails it), four translated lines, the minutes taken at hang-up, then the call
 * in 通话记录 and its record played.
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VoipCallTest {
    @Test
    fun aDialledCallShowsTheCallScreenWithTranslatedLines() = inChina { AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(PHONE))
        app.me().quota[13] = 30L // call minutes the user holds on the back end
        assertTrue(app.screen(), app.openTool(R.string.电话翻译, "DialListPageActivity"))
        app.tapText(app.app.getString(R.string.电话翻译))
        assertTrue(app.screen(), app.waitForScreen("DialActivity"))
        app.click("layer_country")
        assertTrue(app.screen(), app.waitForScreen("CountryActivity"))
        app.type("edit_search", "英")
        assertTrue(app.screen(), app.waitFor { "英国" in app.texts() })
        app.clickText("英国")
        assertTrue(app.screen(), app.waitForScreen("DialActivity"))
        app.type("edit_num", "2079460123")
        app.settle(3000)
        // The callee's language: 日语 picked from its picker, shown under the pad and sent with the call.
        app.click("layer_to")
        assertTrue(app.screen(), app.waitForScreen("LanguageChoiceActivity"))
        assertTrue(app.screen(), app.waitFor { app.scrollTo("日语") })
        app.clickText("日语")
        assertTrue(app.screen(), app.waitFor { app.activity?.javaClass?.simpleName == "DialActivity" && (app.view("tv_to") as? TextView)?.text?.toString() == "日语" })
        // The back end fails the call's translation context at first: the call screen asks again after a pause, not at
        // once, and gets it once the back end is back.
        val routes = BackendServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(app.server) as Map<*, *>
        val newContext = routes["statistic/billing/getServiceContextId"] as BackendServer.Handler
        val contextDown = AtomicBoolean(true)
        val contextAsked = AtomicInteger()
        app.server.route("statistic/billing/getServiceContextId") {
            contextAsked.incrementAndGet()
            if (contextDown.get()) BackendServer.Raw(503, "") else newContext.handle(it)
        }
        app.click("iv_dial")
        app.settle()
        app.viewWithText(app.app.getString(R.string.去开启))?.let { app.clickText(app.app.getString(R.string.去开启)) }
        app.allowPermissions()
        assertTrue(app.screen() + app.toasts() + app.server.unknownPaths(), app.waitFor { app.activity?.javaClass?.simpleName == "DialTranslateActivity" })
        app.settle(1000)
        val asked = contextAsked.get()
        assertTrue("the context was asked for $asked times", asked in 1..2)
        contextDown.set(false)
        assertTrue(app.screen(), app.waitFor { contextAsked.get() > asked })

        val session = CallsState.of(app.server).sessions.values.last()
        assertEquals("442079460123", session.getString("number"))
        assertEquals("ja-JP", session.getString("lanFrom")) // the other side's language
        // Four lines heard, a second and a half apart: each newest one shows with its translation, and the hang-up stays on screen.
        for (text in listOf("Hello, this is the hotel", "Your room is ready", "Breakfast is at seven", "The taxi is here")) {
            app.settle()
            val line = VoipFsApi.heard(app.server, session.getString("sessionId"), text, false)
            app.server.im.push(MQTTHelper.uid, "/voip/translatefs", line)
            assertTrue(app.screen(), app.waitFor { app.texts().containsAll(listOf(text, line.getString("targetText"))) })
        }

        // The answered call started the translation on the call server; hung up after about ninety
        // seconds of the phone's time, the session ends with that duration and two minutes are taken.
        assertTrue(session.toString(), app.waitFor { session.getString("state") == "connected" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        app.click("img_hangup")
        assertTrue(app.screen(), app.waitFor { session.getString("state") == "ended" })
        assertTrue(session.toString(), session.getLongValue("duration") in 90L..119L)
        assertEquals(28L, app.me().quota[13])

        // The call is listed in 通话记录 and its record opens with the lines heard; its recording (8 kHz 16-bit PCM, read
        // by the phone's media player) plays, and the line playing is scrolled to the top of the list.
        assertTrue(app.screen(), app.backTo("DialListPageActivity"))
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.通话记录)))
        app.clickText(app.app.getString(R.string.通话记录))
        assertTrue(app.screen(), app.waitForScreen("ContactActivity"))
        app.tapText("442079460123")
        assertTrue(app.screen(), app.waitForScreen("SMSActivity"))
        val call = app.app.getString(R.string.通话时长)
        assertTrue(app.screen(), app.waitFor { app.texts().any { it.startsWith(call) } })
        app.app.filesDir.listFiles { f -> f.name.endsWith(".wav") }!!.forEach {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.absolutePath), ShadowMediaPlayer.MediaInfo((it.length() / 16).toInt(), 0))
        }
        app.clickText(app.texts().first { it.startsWith(call) })
        assertTrue(app.screen(), app.waitForScreen("CallRecordDetailActivity"))
        assertTrue(app.screen(), app.waitFor { app.texts().containsAll(listOf("Hello, this is the hotel", "Your room is ready")) })
        val lines = app.view("mRcv") as RecyclerView
        fun lineAtTop() = (0 until lines.childCount).map { lines.getChildAt(it) }.firstOrNull { it.top == 0 }
            ?.findViewById<TextView>(R.id.tv_1)?.text?.toString()
        assertEquals("Hello, this is the hotel", lineAtTop())
        app.click("ib_play")
        assertTrue(app.screen(), app.waitFor { lineAtTop() == "Your room is ready" })
    } }
}
