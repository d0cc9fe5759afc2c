package com.mirevel.baiguotong.account

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.login.SplashActivity
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import com.mirevel.baiguotong.translate.account
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.widget_provider.HorizontalFourWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Launcher shortcuts (历史记录, 拍照翻译) and the home-screen widget's slots lead through the splash to their tool. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShortcutWidgetTest {
    private val phone = "13800138002"

    @Test
    fun theShortcutsOpenTheirScreensAfterTheAutomaticSignIn() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        app.settle()
        // The launcher's long-press menu fires the shortcut's intent (as the home published it).
        fun shortcut(type: String) = app.activity!!.startActivity(
            Intent(Intent.ACTION_CREATE_SHORTCUT, null, app.app, SplashActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("Shortcut_Type", type)
        )
        shortcut("Shortcut_HistoryRecord")
        assertTrue(app.screen(), app.waitForScreen("HistoryListActivity", 30_000))
        app.activity!!.finish()
        assertTrue(app.screen(), app.waitForScreen(AppDriver.HOME))
        // 拍照翻译 opens the photo tool once the home's tools are there (the camera was allowed before).
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA)
        shortcut("Shortcut_OcrTranslate")
        assertTrue(app.screen(), app.waitForScreen("OcrTranslateActivity", 30_000))
    }

    @Test
    fun theWidgetShowsTheRecentFunctionsNewestFirstAndOpensThem() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        app.settle()
        val widgets = shadowOf(AppWidgetManager.getInstance(app.app))
        val id = widgets.createWidget(HorizontalFourWidgetProvider::class.java, R.layout.widget_horizontal_four)
        fun slot(name: String) = widgets.getViewFor(id).findViewById<TextView>(app.app.resources.getIdentifier(name, "id", AppDriver.PACKAGE)).text.toString()
        // A fresh install has no recent functions: the widget seeds three, the newest (AI同传) first.
        assertTrue(slot("tv_one"), app.waitFor { slot("tv_one") == app.app.getString(R.string.AI同传) })
        assertEquals(setOf(app.app.getString(R.string.视频通话), app.app.getString(R.string.电话翻译)), setOf(slot("tv_two"), slot("tv_three")))

        // A tap on AI同传 opens the interpreting screen (快速同传), with minutes left.
        app.account(phone).quota[LxService.LIVE.id()] = 5L
        // The launcher shows the widget at the provider's size (250 x 40 dp) in a window of its own; a finger taps the slot.
        val dp = app.app.resources.displayMetrics.density
        val widget = widgets.getViewFor(id)
        app.app.getSystemService(WindowManager::class.java).addView(widget, WindowManager.LayoutParams(
            (250 * dp).toInt(), (40 * dp).toInt(), WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, PixelFormat.TRANSLUCENT))
        app.tap(widget.findViewById<View>(app.app.resources.getIdentifier("ll_one", "id", AppDriver.PACKAGE)))
        assertTrue(app.screen(), app.waitForScreen("CaptureTranslateActivity", 30_000))
    }
}
