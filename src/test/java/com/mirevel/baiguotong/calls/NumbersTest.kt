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
        openSms()
        assertEquals(app.screen(), listOf("中文", "英语"), listOf("tv_from", "tv_to").map { (app.view(it) as TextView).text.toString() })
        val text = "晚上好，我们明天开会"
        app.type("message", text)
        app.click("send_message")
        assertTrue(app.screen() + app.toasts(), app.waitFor { calls.sentSms.isNotEmpty() })
        val sms = calls.sentSms.last()
        assertEquals(text, sms.getString("source"))
        assertEquals(WordTable.translate(text, "zh-CN", "en-US"), sms.getString("content"))
        assertTrue(app.screen(), app.waitFor { app.texts().containsAll(listOf(text, sms.getString("content"))) })

        // A second SMS, the screen left while the back end still answers it: once accepted it is
        // kept, and shows when the conversation is opened again.
        val routes = BackendServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(app.server) as Map<*, *>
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
