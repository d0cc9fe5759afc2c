package com.mirevel.baiguotong.account

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Mine → 推广赚钱: apply as a distributor, wait for review, and once approved reach the distributor page. */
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
        userPause()
        app.click("btvSubmit")
        assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.申请成功请耐心等待审核) in app.texts() })
        val applied = app.server.payments.agencies[uid]!!
        assertEquals("王小明", applied.getString("name"))
        assertEquals(0, applied.getIntValue("status"))

        app.activity!!.finish()
        assertTrue(app.waitForScreen("ExtendMakeMoneyActivity"))
        userPause()
        app.click("btvDistributor")
        assertTrue(app.waitFor { app.app.getString(R.string.审核中) in app.toasts() })

        applied["status"] = 1 // the reviewer approves
        userPause()
        app.click("btvDistributor")
        assertTrue(app.screen(), app.waitForScreen("DistributorActivity"))
    }
}
