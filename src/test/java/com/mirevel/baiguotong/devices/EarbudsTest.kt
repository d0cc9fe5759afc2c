package com.mirevel.baiguotong.devices

import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.TranslateHandlers
import com.mirevel.baiguotong.calls.backTo
import com.mirevel.baiguotong.calls.tapText
import com.mirevel.baiguotong.im.callAs
import com.mirevel.baiguotong.im.registerUser
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.translate.Microphone
import com.mirevel.baiguotong.translate.ToolSteps
import com.mirevel.baiguotong.translate.account
import com.mirevel.baiguotong.backend.DeviceApi
import com.mirevel.baiguotong.backend.WordTable
import com.mirevel.baiguotong.offline.ShadowOfflineASR
import com.mirevel.baiguotong.offline.ShadowOfflineNMT
import com.mirevel.baiguotong.offline.ShadowOfflineTTS
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [EarbudsStandIn.Adapter::class, ShadowOfflineNMT::class, ShadowOfflineASR::class, ShadowOfflineTTS::class])
class EarbudsTest {
    @Test
    fun earbudsPairedWithTheirOrderCodeShowAsPairedAndAreLetGoWhenAnotherUserAsks() = AppDriver { println("[screen] $it") }.use { app ->
        app.server.devices.addOrder("TWS20261214", DeviceApi.EARBUDS)
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138000"))
        // The iTour 22 Pro earbuds, bonded to the phone and connected.
        val earbuds = EarbudsStandIn(app.app, "00:11:22:33:44:55", "XK22L0001", "XK22R0001")
        app.clickText(app.app.getString(R.string.更多))
        app.settle()
        app.clickText(app.app.getString(R.string.我的设备))
        assertTrue(app.screen(), app.waitForScreen("HardPieceActivity"))
        app.settle()
        app.clickText(app.app.getString(R.string.设备_翻译耳机))
        app.settle()
        println("[earbuds] hub " + app.screen())
        app.click("tv_add")
        app.grantPermissionsAsAsked(app.app.getString(R.string.去开启))
        assertTrue(app.screen(), app.waitFor { app.view("orderId") != null })
        app.type("orderId", "TWS20261214")
        app.click("tv_next")
        assertTrue(app.screen() + app.toasts(), app.waitFor { app.app.getString(R.string.设备绑定成功) in app.toasts() })
        app.settle()
        println("[earbuds] paired " + app.screen())
        println("[earbuds] unserved " + app.server.unknownPaths())
        assertTrue(app.screen(), app.waitFor { (app.view("tv_add") as? TextView)?.text == app.app.getString(R.string.已配对) || app.viewWithText(app.app.getString(R.string.已配对)) != null })
        // The app then guides the user to connect them in the phone's Bluetooth settings (继续, 设置); they are connected there.
        app.click("tv_next")
        app.click("tv_go_setting")
        // 连接 on the iTour 22 Pro: the app connects, reads their serial numbers and binds them to this account.
        app.clickText(app.app.getString(R.string.设备_iTour22Pro))
        app.click("tv_add")
        val connected = app.app.getString(R.string.已连接)
        assertTrue(app.screen() + app.toasts(), app.waitFor { (app.view("tv_add") as TextView).text.toString() == connected })
        assertTrue(earbuds.commands.toString(), EarbudsStandIn.GET_DEVICE_SN in earbuds.commands)
        // Unbinding: another user asks for the earbuds this user's app bound.
        val me = app.account("13800138000")
        val lily = app.registerUser("13900139021", "Lily", "zh-CN").apply { accessToken = "lily-token" }
        val taken = JSONObject().fluentPut("uid", lily.uid).fluentPut("deviceId", "XK22L0001").fluentPut("secondDeviceId", "")
        assertEquals("1226", app.callAs(lily, "iTourUser/starrySkyIoTMatch", taken).getString("code"))
        app.callAs(lily, "iTourUser/sendStarrySkyIoTUnbindNotify", JSONObject().fluentPut("uid", lily.uid).fluentPut("deviceId", "XK22L0001"))
        // The hub tells of the request; its message list lets the user agree, twice.
        assertTrue(app.screen(), app.waitFor { app.viewWithText(app.app.getString(R.string.去查看)) != null })
        app.clickText(app.app.getString(R.string.去查看))
        assertTrue(app.screen(), app.waitForScreen("HardMessageActivity"))
        assertTrue(app.screen(), app.waitFor { app.texts().any { "Lily" in it } })
        app.click("tv_agree")
        assertTrue(app.screen(), app.waitFor { app.view("tvSure") != null })
        app.click("tvSure")
        app.tapText(app.app.getString(R.string.继续))
        assertTrue(app.screen(), app.waitFor { app.viewWithText(app.app.getString(R.string.已同意)) != null })
        // The earbuds are free: Lily's app can bind them now.
        assertTrue(app.screen(), app.waitFor { app.callAs(lily, "iTourUser/starrySkyIoTMatch", taken).getString("code") == "0" })
        // Connected again, the earbuds Lily now holds bring the app's own message for 1226.
        app.backTo("HardPieceActivity")
        assertTrue(app.screen(), app.waitFor { (app.view("tv_add") as TextView).text.toString() != connected })
        val heldByAnother = app.app.getString(R.string.星空物联耳机已绑定提示)
        // The hub may connect them again on its own as it comes back; if it hasn't, the user taps 连接.
        if (!app.waitFor(6_000) { app.viewWithText(heldByAnother) != null }) app.click("tv_add")
        assertTrue(app.screen() + app.toasts(), app.waitFor { app.viewWithText(heldByAnother) != null })
        // The message comes again with the earbuds' page (the hub shows it each time the page comes up): the user cancels it.
        fun cancelHeldByAnother() {
            app.settle(2000)
            while (app.viewWithText(heldByAnother) != null) {
                app.clickText(app.app.getString(R.string.取消))
                app.settle(500)
            }
        }
        cancelHeldByAnother()
        // Headset interpreting: 双耳机对话 turns what the microphone hears into text and its translation.
        Microphone().use { mic ->
            app.clickText(app.app.getString(R.string.设备_翻译耳机))
            cancelHeldByAnother()
            TranslateHandlers.grantFreeMinutes(app.server, me.uid, LxService.HEADSET_ASR.id(), 3)
            assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.双耳机对话)))
            app.clickText(app.app.getString(R.string.双耳机对话))
            assertTrue(app.screen() + app.toasts(), app.waitForScreen("AutoDialogueActivity"))
            // It first tells the free minutes left.
            val tip = String.format(app.app.getString(R.string.免费试用时间剩余), "3")
            assertTrue(app.screen(), app.waitFor { tip in app.texts() })
            app.clickText(app.app.getString(R.string.确定))
            ToolSteps.allowWhenAsked(app)
            app.click("ivOpenTranslate")
            ToolSteps.allowWhenAsked(app)
            app.settle(1000)
            mic.say(100, 600)
            assertTrue(app.screen() + " toasts " + app.toasts(), app.waitFor(20_000) { app.texts().any { "[zh" in it || "[en" in it } })
        }
        // Offline dialogue (离线对话): it asks for the English and Chinese packs (the account holds the
        // offline licence, a bought 中日 pack), then a typed line joins the list with its translation.
        me.offlineAccess.add("2")
        app.backTo("HardPieceActivity")
        cancelHeldByAnother()
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.离线对话)))
        app.clickText(app.app.getString(R.string.离线对话))
        assertTrue(app.screen() + app.toasts(), app.waitForScreen("OfflineDialogueActivity"))
        app.click("btn_left")
        app.tapText(app.app.getString(R.string.去下载))
        assertTrue(app.screen(), app.waitForScreen("OfflineDownActivity"))
        if (app.waitFor(3000) { app.view("iv_close") != null }) app.click("iv_close")
        val downloaded = app.app.getString(R.string.下载成功)
        for (language in listOf("英语", "中文")) {
            val done = app.toasts().count { it == downloaded }
            assertTrue(app.screen(), app.scrollTo(language))
            app.tap((app.viewWithText(language)!!.parent as View).findViewById(R.id.progress_bar))
            assertTrue(app.screen() + app.toasts(), app.waitFor(60_000) { app.toasts().count { it == downloaded } > done })
            app.settle(6000)
        }
        println("[earbuds] offline packs " + app.screen())
        app.activity!!.onBackPressed()
        assertTrue(app.screen(), app.waitForScreen("OfflineDialogueActivity"))
        // A turn spoken on the left (English) side, "thank you" to the engine; the second tap stops it and
        // it stays listed with its translation, spoken without a failure.
        val failed = app.app.getString(R.string.翻译失败)
        val failures = app.toasts().count { it == failed }
        Microphone().use { mic ->
            app.click("btn_left")
            ToolSteps.allowWhenAsked(app)
            app.settle(1000)
            mic.say(200)
            val heard = WordTable.translate("thank you", "en", "zh-CN")
            assertTrue(app.screen() + app.toasts(), app.waitFor(20_000) { heard in (app.view("tv_showResult") as TextView).text })
            app.settle(3000)
            app.click("btn_left")
            assertTrue(app.screen() + app.toasts(), app.waitFor { app.texts().any { "thank you" in it } && app.texts().any { heard in it } && app.view("tv_showResult") == null })
        }
        app.settle(3000)  // also past the 3 s in which another tap is refused (请不要频繁点击)
        assertEquals(app.toasts().toString(), failures, app.toasts().count { it == failed })
        app.click("iv_show_input")
        ToolSteps.allowWhenAsked(app)
        assertTrue(app.screen() + app.toasts(), app.waitFor { app.view("edit_input") != null })
        app.type("edit_input", "谢谢")
        app.click("iv_send")
        val thanks = WordTable.translate("谢谢", "zh-CN", "en")
        assertTrue(app.screen() + app.toasts(), app.waitFor(20_000) { app.texts().any { "谢谢" in it } && app.texts().any { thanks in it } })
        app.click("iv_back")
        assertTrue(app.screen(), app.waitForScreen("HardPieceActivity"))
        earbuds.close()
    }
}
