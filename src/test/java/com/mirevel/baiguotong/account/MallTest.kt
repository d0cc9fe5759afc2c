package com.mirevel.baiguotong.account

import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.webkit.WebView
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.im.callAs
import com.mirevel.baiguotong.modules.mall.MallActivity
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import kotlin.concurrent.thread

/** The home-staff tool opens the mall's H5 booking page for the signed-in user; its PayPal orders go to the pay page. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MallTest {
    private val phone = "13800138003"

    @Test
    fun homeStaffLoadsTheBookingPageWithTheUsersSession() = AppDriver { println("[screen] $it") }.use { app ->
        val web = app.openHomeStaff()
        val account = app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }
        assertTrue(app.waitFor { shadowOf(web).lastLoadedUrl != null })
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith("https://h5.shop-host.example/#/counAppointment?appointment="))
        val appointment = String(Base64.decode(Uri.decode(url.substringAfter("appointment=")), Base64.DEFAULT))
        assertTrue(appointment, "uid=${account.uid}" in appointment && "accessToken=${account.accessToken}" in appointment)
    }

    @Test
    fun thePagesPayPalOrderGoesToThePayPageAndStaysUnpaid() = AppDriver { println("[screen] $it") }.use { app ->
        val web = app.openHomeStaff()
        val account = app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }
        // The shop's server has the pay service make the order; the page hands it to the app (payChannel 3: PayPal).
        val pay = JSONObject(mapOf("uid" to account.uid, "channelId" to "PAYPAL_APP", "amount" to "1200", "currency" to "USD", "subject" to "cleaning"))
        val order = app.callAs(account, "itourpay/pay/create_order", JSONObject(mapOf("params" to pay.toJSONString())))
        val info = JSONObject(mapOf("id" to "M1", "payChannel" to 3, "goodsName" to "cleaning", "payParams" to order,
            "extraParams" to mapOf("currency" to "USD", "actualAmount" to "12.00", "amount" to "1200")))
        app.bridge(web).payOrder(info.toJSONString(), "payResult")
        // The pay page takes a client token and opens PayPal, which cannot be reached here: the page hears the payment failed.
        assertTrue(app.screen(), app.waitFor { shadowOf(web).lastEvaluatedJavascript == "javascript:payResult({\"id\":\"M1\",\"status\":1})" })
        assertEquals("MallActivity", app.activity?.javaClass?.simpleName)
        assertEquals(0, app.server.payments.orders[order.getString("payOrderId")]!!.getIntValue("status"))
    }

    @Test
    fun thePageSavesTheGoodsSharePicture() = AppDriver { println("[screen] $it") }.use { app ->
        val web = app.openHomeStaff()
        val goods = JSONObject(mapOf("goodsId" to "G1", "qrCodeText" to "https://h5.shop-host.example/#/goods?id=G1"))
        app.bridge(web).savePictureMethod(goods.toJSONString(), "saved")
        app.clickText(app.app.getString(R.string.去开启))
        app.allowPermissions()
        assertTrue(app.screen(), app.waitFor { shadowOf(web).lastEvaluatedJavascript == "javascript:savePictureCallback({\"code\":0})" })
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MallDownLoadImage").listFiles()!!.single()
        assertEquals("PNG", String(saved.readBytes(), 1, 3))
    }

    @Test
    fun thePagesShareShowsTheCopiedLink() = AppDriver { println("[screen] $it") }.use { app ->
        val web = app.openHomeStaff()
        val link = "https://h5.shop-host.example/#/goods?id=G1"
        // The page's script calls the app on the web view's bridge thread, not the main one.
        thread { app.bridge(web).shareProductDetails(link, 1) }.join()
        assertTrue(app.screen(), app.waitFor { app.viewWithText(link) != null })
    }

    /** Signs in and opens the home-staff tool's page; its web view. */
    private fun AppDriver.openHomeStaff(): WebView {
        launch()
        assertTrue(screen(), signInBySms(phone))
        assertTrue(screen(), scrollTo(app.getString(R.string.家政服务)))
        clickText(app.getString(R.string.家政服务))
        assertTrue(screen(), waitForScreen("MallActivity"))
        return view("web_view") as WebView
    }

    /** What the page's script calls the app through. */
    private fun AppDriver.bridge(web: WebView) = shadowOf(web).getJavascriptInterface("JSBridge") as MallActivity.WebAppInterface
}
