package com.mirevel.baiguotong.account

import android.net.Uri
import android.util.Base64
import android.webkit.WebView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The home-staff tool opens the mall's H5 booking page for the signed-in user. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h2000dp")
class MallTest {
    private val phone = "13800138003"

    @Test
    fun homeStaffLoadsTheBookingPageWithTheUsersSession() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        val account = app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }
        app.clickText(app.app.getString(R.string.家政服务))
        assertTrue(app.screen(), app.waitForScreen("MallActivity"))
        val web = app.view("web_view") as WebView
        assertTrue(app.waitFor { shadowOf(web).lastLoadedUrl != null })
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith("https://h5.shop-host.example/#/counAppointment?appointment="))
        val appointment = String(Base64.decode(Uri.decode(url.substringAfter("appointment=")), Base64.DEFAULT))
        assertTrue(appointment, "uid=${account.uid}" in appointment && "accessToken=${account.accessToken}" in appointment)
    }
}
