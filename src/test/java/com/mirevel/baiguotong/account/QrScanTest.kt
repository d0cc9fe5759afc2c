package com.mirevel.baiguotong.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import com.uuzuche.lib_zxing.activity.CodeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** Home scan → a QR picture of a live share link → the live page opens that link. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h2000dp")
class QrScanTest {
    private val phone = "13800138008"

    @Test
    fun aScannedLiveShareLinkOpensTheLivePage() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        // The user allowed the camera and photos before.
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.click("ivHomeScan")
        assertTrue(app.screen(), app.waitForScreen("ScanActivity"))

        // The code is picked from the album: a picture of the QR code.
        val link = "https://live.example/appLive/share?room=R42"
        val picture = File(app.app.cacheDir, "qr.png")
        picture.outputStream().use { CodeUtils.createImage(link, 400, 400, null).compress(Bitmap.CompressFormat.PNG, 100, it) }
        app.click("img_album")
        val scan = app.activity!!
        shadowOf(scan).receiveResult(Intent(MediaStore.ACTION_PICK_IMAGES), Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        assertTrue(app.screen(), app.waitForScreen("SpeechModeActivity"))
        val web = findWebView(app.activity!!.window.decorView)
        assertTrue(app.waitFor { web != null && shadowOf(web).lastLoadedUrl != null })
        assertEquals("$link&dev=GlassApp", shadowOf(web!!).lastLoadedUrl)
    }

    private fun findWebView(v: View): WebView? {
        if (v is WebView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findWebView(v.getChildAt(i))?.let { return it }
        return null
    }
}
