package com.mirevel.baiguotong.account

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.login.SplashActivity
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import com.mirevel.baiguotong.widget_provider.HorizontalFourWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Launcher shortcuts and the home-screen widget lead through the splash to their tool. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h2000dp")
class ShortcutWidgetTest {
    private val phone = "13800138002"

    @Test
    fun theHistoryShortcutOpensTheHistoryAfterTheAutomaticSignIn() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        app.settle()
        // The launcher's long-press menu fires the shortcut's intent (as the home published it).
        app.activity!!.startActivity(
            Intent(Intent.ACTION_CREATE_SHORTCUT, null, app.app, SplashActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("Shortcut_Type", "Shortcut_HistoryRecord")
        )
        assertTrue(app.screen(), app.waitForScreen("HistoryListActivity", 30_000))
    }

    @Test
    fun theWidgetShowsTheRecentFunctionsNewestFirst() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        app.settle()
        val widgets = shadowOf(AppWidgetManager.getInstance(app.app))
        val id = widgets.createWidget(HorizontalFourWidgetProvider::class.java, R.layout.widget_horizontal_four)
        fun slot(name: String) = widgets.getViewFor(id).findViewById<TextView>(app.app.resources.getIdentifier(name, "id", AppDriver.PACKAGE)).text.toString()
        // A fresh install has no recent functions: the widget seeds three, the newest (AI同传) first.
        assertTrue(slot("tv_one"), app.waitFor { slot("tv_one") == app.app.getString(R.string.AI同传) })
        assertEquals(setOf(app.app.getString(R.string.视频通话), app.app.getString(R.string.电话翻译)), setOf(slot("tv_two"), slot("tv_three")))
    }
}
