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

/** Mine → 推广赚钱: apply as a distributor, wait for review, and once approved reach the distributor page; Mine → 体验券: redeem a coupon. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h2000dp")
class DistributorTest {
    private val phone = "13800138004"

    @Test
    fun anApplicationIsInReviewUntilApprovedThenOpensTheDistributorPage() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        val uid = app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }.uid
        app.click("main_min")
        val promote = app.app.getString(R.string.推广赚钱)
        assertTrue(app.screen(), app.waitFor { app.viewWithText(promote) != null })
        app.clickText(promote)
        assertTrue(app.screen(), app.waitForScreen("ExtendMakeMoneyActivity"))

        app.click("btvDistributor")
        assertTrue(app.screen(), app.waitForScreen("ApplyDistributorActivity"))
        app.type("edit_name", "王小明")
        app.type("edit_phone", "13912345678")
        app.userPause()
        app.click("btvSubmit")
        assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.申请成功请耐心等待审核) in app.texts() })
        val applied = app.server.payments.agencies[uid]!!
        assertEquals("王小明", applied.getString("name"))
        assertEquals(0, applied.getIntValue("status"))

        app.activity!!.finish()
        assertTrue(app.waitForScreen("ExtendMakeMoneyActivity"))
        app.userPause()
        app.click("btvDistributor")
        assertTrue(app.waitFor { app.app.getString(R.string.审核中) in app.toasts() })

        applied["status"] = 1 // the reviewer approves
        app.userPause()
        app.click("btvDistributor")
        assertTrue(app.screen(), app.waitForScreen("DistributorActivity"))
    }

    /** Mine → 体验券: a coupon code the programme issued is redeemed once for its minutes; the same code again is refused. */
    @Test
    fun anExperienceCouponIsRedeemedOnce() = AppDriver { println("[screen] $it") }.use { app ->
        app.server.payments.coupons["TRY60MIN"] = JSONObject(mapOf("cardNo" to "TRY60MIN", "serviceId" to 35, "minutes" to 60))
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        val account = app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }
        app.click("main_min")
        val coupons = app.app.getString(R.string.体验券)
        assertTrue(app.screen(), app.waitFor { app.viewWithText(coupons) != null })
        app.clickText(coupons)
        assertTrue(app.screen(), app.waitForScreen("ExperienceNumberActivity"))

        app.type("edit", "TRY60MIN")
        app.click("btn_exchange")
        assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.兑换成功) in app.texts() })
        assertEquals(account.uid, app.server.payments.coupons["TRY60MIN"]!!.getString("redeemedBy"))
        assertEquals(60L, account.quota[35])

        app.clickText(app.app.getString(R.string.我知道了))
        val toasts = app.toasts().size
        app.click("btn_exchange")
        assertTrue(app.screen(), app.waitFor { app.toasts().size > toasts })
        assertEquals(60L, account.quota[35])
    }
}
