package com.mirevel.baiguotong.account

import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Mine → 推广赚钱: apply as a distributor, wait for review, and once approved see the goods, the earnings and the team,
 * and ask for a withdrawal; Mine → 体验券: redeem a coupon.
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DistributorTest {
    private val phone = "13800138004"

    @Test
    fun anApplicationIsInReviewUntilApprovedThenOpensTheDistributorPage() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        val uid = app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }.uid
        assertTrue(app.screen(), app.openPromotion())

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
        // Meanwhile a customer bought glasses through the distributor (200.00 credited), and a colleague joined the team.
        val now = System.currentTimeMillis().toString()
        app.server.payments.agencyProfits.add(JSONObject(mapOf("accountId" to uid, "userName" to "李雷", "goodsName" to "AR翻译眼镜",
            "item" to "0", "amount" to 20000.0, "status" to 0, "createTime" to now)))
        app.server.payments.agencies["100900"] = JSONObject(mapOf("accountId" to "100900", "name" to "张三",
            "phoneNumber" to "13912340000", "teamId" to uid, "status" to 1, "createTime" to now))
        app.userPause()
        app.click("btvDistributor")
        assertTrue(app.screen(), app.waitForScreen("DistributorActivity"))

        // The distributor page: what may be drawn, and the goods to sell.
        assertTrue(app.screen(), app.waitFor { (app.view("tvCanWithdraw") as? TextView)?.text?.toString() == "￥200.0" })
        assertTrue(app.screen(), app.scrollTo("AR翻译眼镜"))
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.我的团队)))

        // The team: its members.
        app.userPause()
        app.clickText(app.app.getString(R.string.我的团队))
        assertTrue(app.screen(), app.waitForScreen("MyTeamActivity"))
        app.userPause()
        assertTrue(app.screen(), app.scrollUntil { app.view("tvTeamMembers") != null })
        app.click("tvTeamMembers")
        assertTrue(app.screen(), app.waitForScreen("TeamListActivity"))
        assertTrue(app.screen(), app.waitFor { "张三" in app.texts() })
        app.activity!!.finish()
        assertTrue(app.waitForScreen("MyTeamActivity"))
        app.activity!!.finish()
        assertTrue(app.waitForScreen("DistributorActivity"))

        // A withdrawal of 50.00 to an Alipay account: in review in the list, and 150.00 left to draw.
        app.userPause()
        app.click("tvGoWithdraw")
        assertTrue(app.screen(), app.waitForScreen("DistributorWithdrawalActivity"))
        assertTrue(app.screen(), app.waitFor { (app.view("tv_balance") as? TextView)?.text?.toString() == "200.0" })
        app.click("btn_cash")
        assertTrue(app.screen(), app.waitForScreen("WithdrawalDetailsActivity"))
        assertTrue(app.screen() + app.toasts(), app.withdrawToAlipay("50"))
        assertEquals(5000.0, app.server.payments.agencyWithdrawals.single().getDoubleValue("amount"), 0.0)
        app.clickText(app.app.getString(R.string.我知道了))
        assertTrue(app.screen(), app.waitForScreen("DistributorWithdrawalActivity"))
        assertTrue(app.screen(), app.waitFor { (app.view("tv_balance") as? TextView)?.text?.toString() == "150.0" && "+50.0" in app.texts() })
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.审核)))
    }

    /** Mine → 推广赚钱 → 推广大使: an approved ambassador sees the ambassadors it brought in and the rebate a referred user's purchase earned, and withdraws part of it. */
    @Test
    fun anAmbassadorSeesItsRebatesAndWithdrawsThem() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        val uid = app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }.uid
        // The ambassador application was approved, and a user it brought in bought a plan: 12.00 of rebate.
        app.server.payments.spreaders[uid] = JSONObject(mapOf("uid" to uid, "name" to "王小明", "status" to 1))
        app.server.payments.spreadBillings.add(JSONObject(mapOf("uid" to uid, "rechargeUid" to "100900", "nickName" to "李雷",
            "point" to 1200, "status" to 1, "description" to "普通小时套餐10小时", "createTime" to System.currentTimeMillis().toString())))
        // An ambassador it brought in: that user's approved application names it as presenter.
        app.server.payments.spreaders["100901"] = JSONObject(mapOf("uid" to "100901", "nickName" to "韩梅梅", "name" to "梅梅_韩",
            "presenter" to uid, "status" to 1, "createTime" to System.currentTimeMillis().toString()))
        assertTrue(app.screen(), app.openPromotion())
        app.click("btvExtendAmbassador")
        assertTrue(app.screen(), app.waitForScreen("AmbassadorActivity"))
        assertTrue(app.screen(), app.waitFor { app.view("tv_commission_inquiry") != null })
        assertTrue(app.screen(), app.app.getString(R.string.srl_content_empty) !in app.texts())

        app.click("tv_check_subordinate")
        assertTrue(app.screen(), app.waitForScreen("SubordinateActivity"))
        assertTrue(app.screen(), app.waitFor { "韩梅梅" in app.texts() })
        app.activity!!.finish()
        assertTrue(app.waitForScreen("AmbassadorActivity"))
        app.click("tv_commission_inquiry")
        assertTrue(app.screen(), app.waitForScreen("CommissionInquiryActivity"))
        assertTrue(app.screen(), app.waitFor { (app.view("tv_balance") as? TextView)?.text?.toString() == "12.0" && "李雷" in app.texts() })

        app.click("tv_Withdrawal")
        assertTrue(app.screen(), app.waitForScreen("WithdrawalActivity"))
        assertTrue(app.screen(), app.waitFor { (app.view("tv_balance") as? TextView)?.text?.toString() == "12.0" })
        app.click("btn_cash")
        assertTrue(app.screen(), app.waitForScreen("WithdrawalDetailsActivity"))
        // The user starts the amount ".5" with "." alone: the form must stay open, not crash.
        app.type("ed_tips", ".")
        assertTrue(app.screen(), app.waitForScreen("WithdrawalDetailsActivity"))
        assertTrue(app.screen() + app.toasts(), app.withdrawToAlipay("10"))
        assertEquals(1000L, app.server.payments.spreadWithdrawals.single().getLongValue("point"))
        app.clickText(app.app.getString(R.string.我知道了))
        assertTrue(app.screen(), app.waitForScreen("WithdrawalActivity"))
        assertTrue(app.screen(), app.waitFor { (app.view("tv_balance") as? TextView)?.text?.toString() == "2.0" && "+10.0" in app.texts() })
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
        assertTrue(app.screen(), app.scrollTo(coupons))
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
