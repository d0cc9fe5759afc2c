package com.mirevel.baiguotong.account

import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Mine → 立即开通 (VIP) and Mine → 购买套餐 (plans): an order stays unpaid and changes nothing until Google Play reports it paid. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowPlayBilling::class])
class VipPurchaseTest {
    private val phone = "13800138011"

    @Test
    fun anSvipOrderChangesTheMembershipOnlyOnceItIsPaid() = AppDriver { println("[screen] $it") }.use { app ->
        // The plan on sale (VipInfoBean); VipActivity shows only the SVIP prices 128, 348 and 999.
        app.server.payments.svipPlans.add(JSONObject(mapOf("suiteId" to "303", "productId" to "smonth_vip", "duration" to 30,
            "time" to 600, "price" to 128.0, "currency" to "USD")))
        ShadowPlayBilling.serve(app.server)
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        val account = app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }
        app.click("main_min")
        assertTrue(app.screen(), app.waitFor { app.view("btn_buy_vip") != null })
        app.click("btn_buy_vip")
        assertTrue(app.screen(), app.waitForScreen("VipActivity"))
        app.notePlayServicesMissing()
        assertTrue(app.screen(), app.scrollTo("128.00"))
        assertTrue(app.screen(), app.scrollUntil { app.view("cb_agreement") != null })
        app.click("cb_agreement")
        app.click("bnt_sub")
        assertTrue(app.screen(), app.waitFor { app.server.payments.lastOrderId(account.uid) != null })
        val order = app.server.payments.orders[app.server.payments.lastOrderId(account.uid)]!!
        // The Google Play sheet is open: nothing is paid, nothing credited.
        assertTrue(app.screen(), app.waitFor { ShadowPlayBilling.pendingCount() == 1 })
        app.settle()
        assertEquals(0, order.getIntValue("status"))
        assertEquals(0, account.svip)

        ShadowPlayBilling.payLast()
        assertTrue(app.screen(), app.waitFor { order.getIntValue("status") == 2 })
        assertEquals(1, account.svip)
        app.activity!!.finish()
        assertTrue(app.screen(), app.waitFor { app.activity?.javaClass?.simpleName == AppDriver.HOME && app.app.getString(R.string.会员中心) in app.texts() })
    }

    @Test
    fun aMonthPlanIsCreditedOnlyOnceItIsPaid() = AppDriver { println("[screen] $it") }.use { app ->
        // Fast interpretation (service 31) on sale for a month and for a year; the hours are credited as minutes.
        for ((suite, product, days, hours) in listOf(listOf(3101, "month_meal_31_20", 30, 20), listOf(3102, "year_meal_31_40", 365, 40))) {
            app.server.payments.suitePlans.add(JSONObject(mapOf("serviceId" to 31, "suiteId" to suite, "productId" to product,
                "duration" to days, "time" to hours, "price" to hours, "currency" to "USD")))
        }
        ShadowPlayBilling.serve(app.server)
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        val account = app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }
        app.click("main_min")
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.购买套餐)))
        app.clickText(app.app.getString(R.string.购买套餐))
        assertTrue(app.screen(), app.waitForScreen("PackageRechargeActivity"))
        app.clickText(app.app.getString(R.string.快速同传))
        assertTrue(app.screen(), app.waitForScreen("PackageSelectionActivity"))
        app.notePlayServicesMissing()
        val loading = app.app.getString(R.string.loading_in)
        assertTrue(app.screen(), app.waitFor { app.texts().any { it.startsWith("¥20") } && app.texts().any { it.startsWith("¥40") } && loading !in app.texts() })
        app.clickText(app.app.getString(R.string.去支付)) // the month plan, listed first
        assertTrue(app.screen(), app.waitFor { ShadowPlayBilling.pendingCount() == 1 })
        val order = app.server.payments.orders[app.server.payments.lastOrderId(account.uid)]!!
        assertEquals("3101", order.getString("suiteId"))
        app.settle()
        assertEquals(0, order.getIntValue("status"))
        assertEquals(0L, account.suites[31]?.getLongValue("suiteTime") ?: 0L)

        ShadowPlayBilling.payLast()
        assertTrue(app.screen(), app.waitFor { order.getIntValue("status") == 2 })
        assertEquals(1200L, account.suites[31]!!.getLongValue("suiteTime"))
        // The app takes the back end's answer (and refreshes the plan list) once its spinner goes: the user waits for that.
        assertTrue(app.screen(), app.waitFor { loading !in app.texts() })
        app.click("iv_back")
        assertTrue(app.screen(), app.waitFor { app.activity?.javaClass?.simpleName == "PackageRechargeActivity" && app.texts().any { "1200" in it } })
    }

    /** The pay screens say the phone lacks Google Play services (the test phone has none; the billing stand-in serves): the user takes note. */
    private fun AppDriver.notePlayServicesMissing() {
        val ok = app.getString(android.R.string.ok)
        assertTrue(screen(), waitFor { viewWithText(ok) != null })
        clickText(ok)
    }
}
