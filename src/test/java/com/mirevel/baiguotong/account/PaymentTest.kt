/*
 * Tests top-up, recharge cards and transfers against the test back end. Points are stored in
 * hundredths and shown divided by 100: a stored 5000 shows as "50.0". Each test signs in, reaches
 * the account page from Mine and checks server balances as well as the texts shown. Double-tap
 * guards make a repeated tap need userPause or a fresh screen before it.
 */
package com.mirevel.baiguotong.account

import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.calls.signInAs
import com.mirevel.baiguotong.im.registerUser
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Mine → 点数充值: an order is created unpaid and credits nothing until the provider reports it paid. Mine → 充值卡:
 * a card credits its points once, listed under 充值明细. 转账 moves points, listed under 消费明细.
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PaymentTest {
    /**
     * The account is found by this number's suffix.
     */
    private val phone = "13800138001"

    @Test
    fun aPointOrderCreditsTheBalanceOnlyOnceItIsPaid() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        val uid = app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }.uid
        app.click("main_min")
        val recharge = app.app.getString(R.string.点数充值)
        assertTrue(app.screen(), app.scrollTo(recharge))
        app.clickText(recharge)
        assertTrue(app.screen(), app.waitForScreen("MyAccountPayActivity"))
        // The "50" amount option shows once the plan list has loaded.
        assertTrue(app.screen(), app.waitFor { app.viewWithText("50") != null })
        assertBalance(app, "0.0")

        assertTrue(app.screen(), app.scrollUntil { app.view("btn_register") != null })
        app.click("btn_register")
        assertTrue(app.screen(), app.waitForScreen("PayActivity"))
        app.click("btn_recharge")
        // The order appears on the server when btn_recharge is tapped.
        assertTrue(app.screen(), app.waitFor { app.server.payments.lastOrderId(uid) != null })
        val order = app.server.payments.orders[app.server.payments.lastOrderId(uid)]!!
        assertEquals(0, order.getIntValue("status"))
        // 5000 stored is the 50 points picked.
        assertEquals(5000L, order.getLongValue("point"))
        // After settling, the balance must still be 0, because nothing is credited while the order
        // is unpaid.
        app.settle()
        assertEquals(0L, app.server.account(uid).balance)

        // Stands for the provider's paid notice.
        app.server.payments.markPaid(order.getString("payOrderId"))
        // Back from the checkout to the account page.
        val checkout = app.activity!!
        // The checkout may have closed by itself; back is pressed only if it is still on top.
        if (checkout.javaClass.simpleName == "PayActivity") checkout.onBackPressed()
        assertTrue(app.screen(), app.waitForScreen("MyAccountPayActivity"))
        assertBalance(app, "50.0")
    }

    @Test
    fun aRechargeCardCreditsItsPointsOnce() = AppDriver { println("[screen] $it") }.use { app ->
        app.server.payments.cards["RC20250001"] = JSONObject(mapOf("cardNo" to "RC20250001", "cardType" to "0", "point" to 5000, "description" to "50 points"))
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        val account = app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }
        app.click("main_min")
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.充值卡)))
        app.clickText(app.app.getString(R.string.充值卡))
        assertTrue(app.screen(), app.waitForScreen("ExchangeCardActivity"))
        app.type("edit", "RC20250001")
        app.click("btn_recharge")
        // The "查看账户" option appears only after a successful redemption.
        assertTrue(app.screen(), app.waitFor { app.viewWithText(app.app.getString(R.string.查看账户)) != null })
        assertEquals(5000L, account.balance)
        // Cancelling the dialog leaves the redeemed card listed on the form.
        app.clickText(app.app.getString(R.string.取消))
        assertTrue(app.screen(), app.waitFor { "RC20250001" in app.texts() })
        // The same card again is refused.
        app.userPause()
        // The second try with the same card.
        app.click("btn_recharge")
        app.settle()
        // Still 5000: the card credited once.
        assertEquals(5000L, account.balance)

        app.activity!!.onBackPressed()
        assertTrue(app.screen(), app.waitForScreen(AppDriver.HOME))
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.点数充值)))
        app.clickText(app.app.getString(R.string.点数充值))
        assertTrue(app.screen(), app.waitForScreen("MyAccountPayActivity"))
        assertBalance(app, "50.0")
        assertTrue(app.screen(), app.scrollUntil { app.view("tvCheckRechargeDetails") != null })
        app.click("tvCheckRechargeDetails")
        assertTrue(app.screen(), app.waitForScreen("RechargeDetailsActivity"))
        // The details list the credit as "+50.0" with the card's description.
        assertTrue(app.screen(), app.waitFor { "+50.0" in app.texts() && "50 points" in app.texts() })
    }

    @Test
    fun aTransferTakesOnlyPointsTheUserHas() = AppDriver { println("[screen] $it") }.use { app ->
        val friend = app.registerUser("13800138021", "Ben", "zh-CN")
        app.launch()
        // Transfers are offered to users on the white list.
        assertTrue(app.screen(), app.signInAs(phone) { white = true; balance = 1000 })
        val account = app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }
        app.click("main_min")
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.点数充值)))
        app.clickText(app.app.getString(R.string.点数充值))
        assertTrue(app.screen(), app.waitForScreen("MyAccountPayActivity"))
        assertBalance(app, "10.0")
        // 3 points (300 stored) succeed; then 20 points (2000 stored) exceed the 700 left.
        for (points in listOf("3", "20")) {
            assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.转账)))
            app.clickText(app.app.getString(R.string.转账))
            assertTrue(app.screen(), app.waitForScreen("TransferActivity"))
            app.type("edit_id", friend.uid)
            // First, "." as the amount, confirmed: no crash, the form stays open and nothing is sent.
            if (points == "3") {
                app.type("edit_point", ".")
                // btn_sure submits the form and tv_sure confirms it.
                app.click("btn_sure")
                app.click("tv_sure")
                app.userPause()
                assertEquals(app.screen(), "TransferActivity", app.activity?.javaClass?.simpleName)
                // Neither balance moved and no transfer was recorded.
                assertTrue(app.server.payments.transfers.isEmpty() && account.balance == 1000L && friend.balance == 0L)
            }
            // The real amount is typed over the "." entry.
            app.type("edit_point", points)
            app.click("btn_sure")
            app.click("tv_sure")
            app.settle()
            // A refused transfer leaves the form open, so it is closed by hand before checking the
            // account page.
            if (app.activity?.javaClass?.simpleName == "TransferActivity") app.activity!!.onBackPressed()
            assertTrue(app.screen(), app.waitForScreen("MyAccountPayActivity"))
        }
        // 20 points are more than the 7 left: refused.
        assertEquals(700L, account.balance)
        assertEquals(300L, friend.balance)

        app.activity!!.onBackPressed()
        assertTrue(app.screen(), app.waitForScreen(AppDriver.HOME))
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.消费明细)))
        app.clickText(app.app.getString(R.string.消费明细))
        assertTrue(app.screen(), app.waitForScreen("ConsumerDetailActivity"))
        // Only the 3-point transfer is listed as spent.
        assertTrue(app.screen(), app.waitFor { "-3.0" in app.texts() })
    }

    /** Scrolls the account page until the balance shows [points], as a user would: the page moves as its lists load. */
    private fun assertBalance(app: AppDriver, points: String) {
        // The balance text may be off screen or still loading, so the check scrolls until it
        // matches.
        assertTrue(app.screen(), app.scrollUntil { (app.view("tv_balance") as? TextView)?.text?.toString() == points })
    }
}
