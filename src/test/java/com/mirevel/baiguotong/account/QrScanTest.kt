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
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.im.registerUser
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import com.mirevel.baiguotong.translate.account
import com.mirevel.baiguotong.utils.AESCipher
import com.uuzuche.lib_zxing.activity.CodeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** Home scan → a QR picture: a live share link opens the live page, a friend's code their profile, a PC sign-in code is bound. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QrScanTest {
    private val phone = "13800138008"

    @Test
    fun aScannedLiveShareLinkOpensTheLivePage() = AppDriver { println("[screen] $it") }.use { app ->
        signIn(app)
        val link = "https://live.example/appLive/share?room=R42"
        scanFromAlbum(app, link)

        assertTrue(app.screen(), app.waitForScreen("SpeechModeActivity"))
        val web = findWebView(app.activity!!.window.decorView)
        assertTrue(app.waitFor { web != null && shadowOf(web).lastLoadedUrl != null })
        assertEquals("$link&dev=GlassApp", shadowOf(web!!).lastLoadedUrl)
    }

    /** The code QrCodeActivity shows on Bob's phone: his profile opens, offering to add him. */
    @Test
    fun aFriendsCodeOpensTheirProfileToAdd() = AppDriver { println("[screen] $it") }.use { app ->
        val bob = app.registerUser("13900139000", "Bob", "en-US")
        signIn(app)
        val card = JSONObject().fluentPut("type", "addFriend").fluentPut("content", bob.uid)
        val code = "http://www.colg.cn/?" + AESCipher.aesEncryptString(card.toJSONString(), "1234")
        val refused = app.app.getString(R.string.网络异常)
        val shown = app.toasts().size
        scanFromAlbum(app, code)
        // Just after sign-in the app joins its message server once more; a code scanned meanwhile is refused, and the user scans it again.
        if (app.waitFor { app.activity?.javaClass?.simpleName == "DetailActivity" || refused in app.toasts().drop(shown) } && refused in app.toasts().drop(shown)) {
            app.userPause()
            scanFromAlbum(app, code)
        }
        assertTrue(app.screen(), app.waitForScreen("DetailActivity"))
        // His name lies below the profile's buttons on a phone: the user scrolls down to it and back up to 添加好友.
        assertTrue(app.screen(), app.waitFor { app.scrollTo("Bob") })
        assertTrue(app.screen(), app.scrollUntil { app.view("btn_add_friend") != null })
    }

    /** A PC sign-in page's code (32 characters) and a browser extension's token are bound to the account that scans them. */
    @Test
    fun pcAndExtensionSignInCodesAreBoundToTheScanningAccount() = AppDriver { println("[screen] $it") }.use { app ->
        signIn(app)
        val uid = app.account(phone).uid
        val code = app.server.signInCode()
        scanFromAlbum(app, "https://pc.example/login?$code")
        assertTrue(app.screen(), app.waitFor { app.server.signInCodes[code] == uid })
        assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.succeeded) in app.toasts() })

        val token = app.server.signInCode()
        app.userPause()
        val login = JSONObject().fluentPut("content", "itourIt://s?token=$token")
        scanFromAlbum(app, "https://pc.example/?" + AESCipher.aesEncryptString(login.toJSONString(), "1234"))
        assertTrue(app.screen(), app.waitFor { app.server.signInCodes[token] == uid })
    }

    private fun signIn(app: AppDriver) {
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        // The user allowed the camera and photos before.
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The home's scan button, then a picture of the QR code of [text] picked from the album. */
    private fun scanFromAlbum(app: AppDriver, text: String) {
        app.click("ivHomeScan")
        assertTrue(app.screen(), app.waitForScreen("ScanActivity"))
        val picture = File(app.app.cacheDir, "qr-${text.hashCode()}.png")
        picture.outputStream().use { CodeUtils.createImage(text, 400, 400, null).compress(Bitmap.CompressFormat.PNG, 100, it) }
        app.click("img_album")
        val scan = app.activity!!
        shadowOf(scan).receiveResult(Intent(MediaStore.ACTION_PICK_IMAGES), Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }

    private fun findWebView(v: View): WebView? {
        if (v is WebView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findWebView(v.getChildAt(i))?.let { return it }
        return null
    }
}
