/*
 * Keeps every placed instance of this widget showing one time string. Each broadcast goes to the
 * base provider first, which routes system update requests to onUpdate. Only SET_TIME_ACTION
 * brings a new time, and a missing extra shows "00:00:00". Both paths end in showTime, which
 * pushes one RemoteViews to all ids of this provider.
 */
package com.mirevel.baiguotong.widget_provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.mirevel.baiguotong.R

/**
 * Home-screen timer of simultaneous interpretation: SimluTimeService broadcasts SET_TIME_ACTION
 * with the elapsed time ("Widget_Time", e.g. "00:01:05"), shown on every placed widget.
 */
class SimluTimepieceWidgetProvider : AppWidgetProvider() {

    companion object {
        const val SET_TIME_ACTION = "com.mirevel.baiguotong.widget.SET_SIMLU_TIME"
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == SET_TIME_ACTION) {
            showTime(context, intent.getStringExtra("Widget_Time") ?: "00:00:00")
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The ids passed in are ignored, so a system update resets every instance to zeros, even
        // while a timer is running.
        showTime(context, "00:00:00")
    }

    private fun showTime(context: Context, time: String) {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, SimluTimepieceWidgetProvider::class.java))
        val views = RemoteViews(context.packageName, R.layout.widget_simlu_timepiece)
        views.setTextViewText(R.id.tv_time, time)
        manager.updateAppWidget(ids, views)
    }
}
