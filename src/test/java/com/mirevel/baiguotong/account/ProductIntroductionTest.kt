/*
 * Signs in by SMS, scrolls to the product introduction entry and opens its PC page, then taps the
 * download link shown there and checks that the tap sent a view intent whose data is exactly the
 * link's text.
 */
package com.mirevel.baiguotong.account

import android.content.Intent
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** 产品介绍 → PC: the page explains the PC version and its link opens the download page in the browser. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductIntroductionTest {
    private val phone = "13800138007"

    @Test
    fun thePcEntryExplainsThePcVersionWithItsDownloadLink() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.产品介绍)))
        app.clickText(app.app.getString(R.string.产品介绍))
        assertTrue(app.screen(), app.waitForScreen("ProductIntroductionActivity"))
        app.clickText(app.app.getString(R.string.PC端iTourtranslator))
        assertTrue(app.screen(), app.waitForScreen("PcActivity"))
        // Either of the two link texts is accepted; whichever the page shows is the one checked
        // below.
        val link = app.viewWithText("https://www.product.example/zh/service-pc/") ?: app.viewWithText("https://www.product.example/service-pc/")
        assertTrue(app.screen(), link != null)
        app.settle()
        app.tap(link!!)
        // The tap must be the latest intent the app sent, since only the last one is read.
        val opened = app.sentOut.last()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Comparing against the view's own text keeps the check right for whichever link was
        // found.
        assertEquals((link as android.widget.TextView).text.toString(), opened.dataString)
    }
}
