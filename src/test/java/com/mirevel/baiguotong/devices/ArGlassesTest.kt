package com.mirevel.baiguotong.devices

import com.google.gson.Gson
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.calls.backTo
import com.mirevel.baiguotong.calls.tapText
import com.mirevel.baiguotong.modules.glass.model.ProjectionMsg
import com.mirevel.baiguotong.modules.glass.model.TranslateResult
import com.mirevel.baiguotong.modules.glass.service.BleService
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArGlassesTest {
    @Test
    fun glassesPairedByTheirPinShowTheirDetailsGetTheProjectedSubtitlesAndTheSessionIsInArHistory() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138000"))
        val glasses = GlassesStandIn(app.app, "A4:C1:38:00:23:01", "G23A", 4321)
        // The system creates the app's link service when the device screen binds it.
        app.bindable(BleService::class.java)
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.我的设备)))
        app.clickText(app.app.getString(R.string.我的设备))
        assertTrue(app.screen(), app.waitForScreen("GlassActivity"))
        glasses.advertise()
        app.click("btn_pair")
        app.grantPermissionsAsAsked(app.app.getString(R.string.去开启))
        assertTrue(app.screen(), app.waitFor(15_000) { app.view("edit_text1") != null })
        "4321".forEachIndexed { i, d -> app.type("edit_text${i + 1}", d.toString()) }
        app.click("tvSure")
        assertTrue(app.screen() + " toasts " + app.toasts(), app.waitForScreen("MyDeviceActivity"))
        assertEquals(20, glasses.pairingKey?.length)
        // The app starts its link service (the driver runs it): it logs the glasses in over the link.
        assertTrue("messages ${glasses.messages}", app.waitFor { glasses.messages.isNotEmpty() })
        // The device screen lists what the glasses report over the link (their battery).
        assertTrue(app.screen(), app.waitFor { "80%" in app.texts() })
        // A brightness the field takes but that is no number ("50%") gets the range hint, and the dialog stays for another try.
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.亮度)))
        app.clickText(app.app.getString(R.string.亮度))
        assertTrue(app.screen(), app.waitFor { app.view("et_input") != null })
        app.type("et_input", "50%")
        app.click("tv_confirm")
        assertTrue(app.screen() + app.toasts(), app.waitFor { app.app.getString(R.string.亮度调节提示) in app.toasts() && app.view("et_input") != null })
        app.click("tv_cancel")
        // The glasses' keep-alive check is answered on their keep-alive characteristic.
        glasses.checkKeepAlive()
        assertTrue(app.screen(), app.waitFor { glasses.keepAlives > 0 })
        // A subtitle posted as the phone interpreting posts it (TwsPhoneInterpretingViewModel) is projected.
        EventBus.getDefault().post(ProjectionMsg(Gson().toJson(TranslateResult("Good morning", "早上好", "1"))))
        assertTrue("projected ${glasses.projections}", app.waitFor { glasses.projections.isNotEmpty() })
        glasses.reportSession(app.server, MQTTHelper.uid, "ar-session-1", 1)
        // Mine → 历史记录 → AR眼镜历史记录 lists the session; it opens with its lines.
        app.backTo(AppDriver.HOME)
        app.click("main_min")
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.历史记录)))
        app.tapText(app.app.getString(R.string.历史记录))
        assertTrue(app.screen(), app.waitForScreen("HistoryListActivity"))
        app.tapText(app.app.getString(R.string.AR眼镜历史记录))
        assertTrue(app.screen(), app.waitForScreen("ARHistoryActivity"))
        val label = app.app.getString(R.string.修改AR眼镜高精同传)
        assertTrue(app.screen(), app.waitFor { app.texts().any { it.startsWith(label) } })
        app.clickText(app.texts().first { it.startsWith(label) })
        assertTrue(app.screen(), app.waitForScreen("RecordARDetailActivity"))
        assertTrue(app.screen(), app.waitFor { "Good morning" in app.texts() && "早上好" in app.texts() })
    }
}
