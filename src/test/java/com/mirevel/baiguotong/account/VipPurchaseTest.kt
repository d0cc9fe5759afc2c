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

/** Mine → 立即开通: an SVIP order stays unpaid and changes nothing until Google Play reports it paid. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h2000dp", shadows = [ShadowPlayBilling::class])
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
        assertTrue(app.screen(), app.waitFor { "128.00" in app.texts() })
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
}
