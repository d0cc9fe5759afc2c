package com.mirevel.baiguotong.calls

import android.widget.TextView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.BackendServer
import com.mirevel.baiguotong.backend.CallsState
import com.mirevel.baiguotong.backend.WordTable
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** A virtual number: searched, bought only once its suite is paid, listed as "my number", sending a translated SMS. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NumbersTest {
    @Test
    fun aNumberIsBoughtOnlyOncePaidAndShowsAsMyNumber() = inChina { AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(PHONE))
        assertTrue(app.screen(), app.openTool(R.string.购买号码, "SearchNumberActivity"))
        assertTrue(app.screen(), app.waitFor { (app.view("tv_country") as TextView).text.isNotEmpty() })
        app.click("btn_search")
        assertTrue(app.screen(), app.waitFor { app.scrollUntil { app.view("tv_number") != null } })
        val number = (app.view("tv_number") as TextView).text.toString()
        app.tapText(number)
        assertTrue(app.screen(), app.waitForScreen("BuyNumberActivity"))
        assertTrue(app.screen(), app.waitFor { "号码月套餐" in app.texts() && "号码年套餐" in app.texts() }) // the suites on sale
        app.settle()

        // Not paid yet: the app goes to payment and nothing is bought.
        app.click("btn_buy_month")
        assertTrue(app.screen(), app.waitForScreen("PayActivity"))
        val calls = CallsState.of(app.server)
        assertTrue(calls.subscriptions.isEmpty())
        app.backTo("BuyNumberActivity")

        calls.payNumberSuite(app.me().uid, 5)
        app.settle(1500)
        app.click("btn_buy_month")
        assertTrue(app.screen() + app.toasts(), app.waitFor { calls.subscriptions.containsKey(app.me().uid) })
        assertEquals(number, calls.subscriptions[app.me().uid]!!.getString("number"))

        app.backTo("SearchNumberActivity")
        app.tapText(app.app.getString(R.string.我的号码))
        assertTrue(app.screen(), app.waitForScreen("MyNumberActivity"))
        assertTrue(app.screen(), app.waitFor { app.texts().any { it.replace("+", "") == number.replace("+", "") } })

        // An SMS from the number to a US contact, typed under 中文→英语: the back end sends it in English,
        // and the sent bubble shows the text and its translation.
        app.backTo("NewMainHomeActivity")
        assertTrue(app.screen(), app.openTool(R.string.电话翻译, "DialListPageActivity"))
        // The tools list ends above the description and the banner: 短信 comes on screen by swiping it.
        fun openSms() {
            assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.短信)))
            app.clickText(app.app.getString(R.string.短信))
            assertTrue(app.screen(), app.waitForScreen("ModifyContactActivity"))
            app.click("tv_country_code")
            assertTrue(app.screen(), app.waitForScreen("CountryActivity"))
            app.type("edit_search", "美")
            assertTrue(app.screen(), app.waitFor { "美国" in app.texts() })
            app.clickText("美国")
            assertTrue(app.screen(), app.waitForScreen("ModifyContactActivity"))
            app.type("edit_number", "2025550123")
            app.click("btn_sms")
            assertTrue(app.screen() + app.toasts(), app.waitForScreen("SMSActivity"))
            app.settle(2000)
        }
        // The service's language list held back by the back end and the translation context failed: languages
        // swapped before the list comes show swapped once it does, and a send with no translation engine yet ends
        // in 发送失败 with the wait popup gone.
        val routes = BackendServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(app.server) as Map<*, *>
        val lanList = routes["keymanager/app/translate/getLanSupportList"] as BackendServer.Handler
        val newContext = routes["statistic/billing/getServiceContextId"] as BackendServer.Handler
        val listAsked = CountDownLatch(1)
        val listComes = CountDownLatch(1)
        val contextDown = AtomicBoolean(true)
        app.server.route("keymanager/app/translate/getLanSupportList") {
            if (it.str("lxServiceId") == "13") { listAsked.countDown(); listComes.await(60, TimeUnit.SECONDS) }
            lanList.handle(it)
        }
        app.server.route("statistic/billing/getServiceContextId") { if (contextDown.get()) BackendServer.Raw(503, "") else newContext.handle(it) }
        fun languages() = listOf("tv_from", "tv_to").map { (app.view(it) as TextView).text.toString() }
        openSms()
        assertTrue(app.screen(), app.waitFor { listAsked.count == 0L })
        app.click("iv_switch")
        listComes.countDown()
        assertTrue(app.screen(), app.waitFor { languages() == listOf("英语", "中文") })
        val failed = app.app.getString(R.string.发送失败)
        val text = "晚上好，我们明天开会"
        app.type("message", text)
        app.click("send_message")
        assertTrue(app.screen() + app.toasts(), app.waitFor { failed in app.toasts() && app.app.getString(R.string.请稍等) !in app.texts() })
        app.settle(3000)
        app.click("iv_switch")
        assertTrue(app.screen(), app.waitFor { languages() == listOf("中文", "英语") })
        contextDown.set(false)
        app.backTo("DialListPageActivity")
        openSms()
        assertEquals(app.screen(), listOf("中文", "英语"), languages())

        // The translation failing on the back end: 发送失败, the popup gone, and nothing sent.
        val translate = routes["translator/text"] as BackendServer.Handler
        app.server.route("translator/text") { BackendServer.Raw(503, "") }
        app.settle()
        app.type("message", text)
        app.click("send_message")
        assertTrue(app.screen() + app.toasts(), app.waitFor { app.toasts().count { it == failed } == 2 && app.app.getString(R.string.请稍等) !in app.texts() })
        assertTrue(calls.sentSms.isEmpty())
        app.server.route("translator/text", translate)
        app.settle()
        app.type("message", text)
        app.click("send_message")
        assertTrue(app.screen() + app.toasts(), app.waitFor { calls.sentSms.isNotEmpty() })
        val sms = calls.sentSms.last()
        assertEquals(text, sms.getString("source"))
        assertEquals(WordTable.translate(text, "zh-CN", "en-US"), sms.getString("content"))
        assertTrue(app.screen(), app.waitFor { app.texts().containsAll(listOf(text, sms.getString("content"))) })

        // A second SMS, the screen left while the back end still answers it: once accepted it is
        // kept, and shows when the conversation is opened again.
        val sendMessage = routes["iTourVoip/sendMessage"] as BackendServer.Handler
        val asked = CountDownLatch(1)
        val answer = CountDownLatch(1)
        app.server.route("iTourVoip/sendMessage") { asked.countDown(); answer.await(); sendMessage.handle(it) }
        val later = "明天见"
        app.settle()
        app.type("message", later)
        app.click("send_message")
        assertTrue(app.screen() + app.toasts(), app.waitFor { asked.count == 0L })
        app.backTo("DialListPageActivity")
        answer.countDown()
        assertTrue(app.screen(), app.waitFor { calls.sentSms.size == 2 })
        app.settle()
        openSms()
        assertTrue(app.screen(), app.waitFor { later in app.texts() })
    } }
}
