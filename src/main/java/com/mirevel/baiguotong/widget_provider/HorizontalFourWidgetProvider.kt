/*
 * Runs a home-screen widget with three slots for recently used functions. onUpdate builds one
 * RemoteViews per widget id and hands it to a background coroutine, which fills the slots through
 * getAction and getPendingIntent. A tap comes back as a broadcast to onReceive, which stores the
 * action in MMKV and opens SplashActivity. actionOf maps a function type's ordinal to its action
 * string, and ListRemoteViewsFactory uses it as well.
 */
package com.mirevel.baiguotong.widget_provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.home.adapter.FunctionInfoAdapter
import com.mirevel.baiguotong.modules.login.SplashActivity
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoType
import com.mirevel.baiguotong.utils.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 桌面小组件：三个最近常用功能。点击一格把对应的 Widget_Provider_ 类型存进 MMKV 后打开启动页，
 * 登录后主页的 skipShortcut 打开该功能
 */
class HorizontalFourWidgetProvider : AppWidgetProvider() {

    /**
     * Entry i holds the icon, name and use view ids of slot i. getAction indexes this array, so
     * its index must be 0, 1 or 2.
     */
    private val slots = arrayOf(
        Triple(R.id.iv_one, R.id.tv_one, R.id.tv_type_one),
        Triple(R.id.iv_two, R.id.tv_two, R.id.tv_type_two),
        Triple(R.id.iv_three, R.id.tv_three, R.id.tv_type_three)
    )

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.widget_horizontal_four)
            // Dispatchers.IO keeps the database read off the main thread, and GlobalScope lets the
            // job keep running after onUpdate returns. Each widget id gets its own job.
            GlobalScope.launch(
                Dispatchers.IO,
                block = HorizontalFourWidgetProviderOnUpdateBindSlotsClosure(views, this, context, appWidgetManager, appWidgetId)
            )
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Intents without an action stop here, after super has done the standard widget handling.
        val action = intent.action ?: return
        // Only actions with the Widget_Provider_ prefix are stored, so ordinary widget broadcasts
        // go no further than super.
        if (action.startsWith("Widget_Provider_")) {
            MMKVPreferencesUtils.putString(Constant.Widget_Provider_Type, action)
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
            context.startActivity(
                Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /** A tap on a slot comes back to this provider with the slot's action. */
    fun getPendingIntent(context: Context, action: String): PendingIntent =
        PendingIntent.getBroadcast(
            context, action.hashCode(),
            Intent(context, HorizontalFourWidgetProvider::class.java).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * Shows the function in slot [index] (icon, name, use) and gives the action the home's
     * skipShortcut opens it by.
     */
    fun getAction(index: Int, functionInfoType: Int, views: RemoteViews, context: Context): String {
        val adapter = FunctionInfoAdapter()
        // getTitle gives a pair: a string resource id for the name and a drawable id for the icon.
        val (title, icon) = adapter.getTitle(functionInfoType)
        val subTitle = adapter.getSubTile(functionInfoType)
        val (iv, tv, tvType) = slots[index]
        views.setImageViewResource(iv, icon)
        views.setTextViewText(tv, context.getString(title))
        views.setTextViewText(tvType, subTitle)
        // A blank use text hides its view instead of leaving an empty line under the name.
        views.setViewVisibility(tvType, if (subTitle.isBlank()) View.GONE else View.VISIBLE)
        return actionOf(functionInfoType)
    }

    companion object {
        /**
         * The three named types map to fixed constants. Every other type becomes the prefix plus
         * the enum name; for example, CALL_TRANSLATE's ordinal gives
         * "Widget_Provider_CALL_TRANSLATE". An ordinal outside the enum's range throws
         * ArrayIndexOutOfBoundsException.
         */
        fun actionOf(functionInfoType: Int): String = when (functionInfoType) {
            FunctionInfoType.SIMULTANEOUS_LIVE.ordinal -> Constant.Widget_Provider_CaptureTranslate_Fast
            FunctionInfoType.SIMULTANEOUS_BILINGUAL.ordinal -> Constant.Widget_Provider_CaptureTranslate_Bilingual
            FunctionInfoType.HISTORY_RECORD.ordinal -> Constant.Widget_Provider_HistoryRecord
            else -> "Widget_Provider_" + FunctionInfoType.values()[functionInfoType].name
        }
    }
}
