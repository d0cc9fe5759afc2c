package com.mirevel.baiguotong.account

import android.widget.TextView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Mine → 点数充值: an order is created unpaid and credits nothing until the provider reports it paid. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h2000dp")
class PaymentTest {
    private val phone = "13800138001"

    @Test
    fun aPointOrderCreditsTheBalanceOnlyOnceItIsPaid() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        val uid = app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }.uid
        app.click("main_min")
        val recharge = app.app.getString(R.string.点数充值)
        assertTrue(app.screen(), app.waitFor { app.viewWithText(recharge) != null })
        app.clickText(recharge)
        assertTrue(app.screen(), app.waitForScreen("MyAccountPayActivity"))
        assertTrue(app.screen(), app.waitFor { balance(app) == "0.0" && app.viewWithText("50") != null })

        app.click("btn_register")
        assertTrue(app.screen(), app.waitForScreen("PayActivity"))
        app.click("btn_recharge")
        assertTrue(app.screen(), app.waitFor { app.server.payments.lastOrderId(uid) != null })
        val order = app.server.payments.orders[app.server.payments.lastOrderId(uid)]!!
        assertEquals(0, order.getIntValue("status"))
        assertEquals(5000L, order.getLongValue("point"))
        app.settle()
        assertEquals(0L, app.server.account(uid).balance)

        app.server.payments.markPaid(order.getString("payOrderId"))
        // Back from the checkout to the account page.
        val checkout = app.activity!!
        if (checkout.javaClass.simpleName == "PayActivity") checkout.onBackPressed()
        assertTrue(app.screen(), app.waitForScreen("MyAccountPayActivity"))
        assertTrue(app.screen(), app.waitFor { balance(app) == "50.0" })
    }

    private fun balance(app: AppDriver) = (app.view("tv_balance") as? TextView)?.text?.toString()
}
