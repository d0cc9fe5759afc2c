/*
 * Binds the first three click slots of a horizontal widget from stored IM_CHAT function records,
 * packaged as a suspend block that runs on a coroutine scope. Each list the DAO flow emits is
 * handled in turn. A null or empty list seeds three default records into the database and binds
 * them. A non-empty list shows one to three slots and binds them in row order. Every RemoteViews
 * change, and the final push to the AppWidgetManager, runs in a coroutine launched on the main
 * dispatcher after the database work for that emission.
 */
package com.mirevel.baiguotong.widget_provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoData
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoType
import com.mirevel.baiguotong.utils.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds everything the block needs to bind slots without reaching back to the caller: the
 * RemoteViews being edited, the provider that builds actions and PendingIntents, and the target
 * widget id; appWidgetManager may be null, in which case views are edited but never pushed.
 */
internal class HorizontalFourWidgetProviderOnUpdateBindSlotsClosure(
    private val views: RemoteViews,
    private val provider: HorizontalFourWidgetProvider,
    private val context: Context,
    private val appWidgetManager: AppWidgetManager?,
    private val appWidgetId: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collects the IM_CHAT query flow and runs the binding logic once per emitted list; the scope
     * argument is not used, and UI work is launched separately.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        DatabaseManager.db.functionInfoDao
            .queryObjAsFlow(FunctionInfoType.IM_CHAT.ordinal)
            .collect { rows ->
                val list = rows.orEmpty()
                // Collects the records that back the slots; slot index n binds to mutableList[n],
                // so the order of adds decides which function lands in which slot.
                val mutableList = ArrayList<FunctionInfoData>()
                // A null emission is turned into an empty list by orEmpty, so it takes this
                // seeding path too.
                if (list.isEmpty()) {
                    // 首次使用，插入默认的三个功能记录
                    if (Config.GOOGLE) {
                        // Config.GOOGLE chooses which video-call type fills the first slot: the
                        // WhatsApp one when true, the WeChat one otherwise; either way exactly one
                        // record is added here.
                        val data = FunctionInfoData().apply {
                            clickFunctionTime = System.currentTimeMillis()
                            clickInfoNumber = 1
                            functionInfoType = FunctionInfoType.VIDEO_CALL_WHATSAPP.ordinal
                        }
                        // Each default is inserted before it is added to mutableList, so the
                        // seeded rows and the bound slots match.
                        DatabaseManager.db.functionInfoDao.insert(data)
                        mutableList.add(data)
                    } else {
                        val data = FunctionInfoData().apply {
                            clickFunctionTime = System.currentTimeMillis()
                            clickInfoNumber = 1
                            functionInfoType = FunctionInfoType.VIDEO_CALL_WECHAT.ordinal
                        }
                        DatabaseManager.db.functionInfoDao.insert(data)
                        mutableList.add(data)
                    }
                    // The second default is always the CALL_TRANSLATE record.
                    val data = FunctionInfoData().apply {
                        clickFunctionTime = System.currentTimeMillis()
                        clickInfoNumber = 1
                        functionInfoType = FunctionInfoType.CALL_TRANSLATE.ordinal
                    }
                    DatabaseManager.db.functionInfoDao.insert(data)
                    mutableList.add(data)
                    val data1 = FunctionInfoData().apply {
                        // This timestamp is 150 ms later than the one read for the earlier
                        // defaults, so the third record is stored with the latest click time of
                        // the three.
                        clickFunctionTime = System.currentTimeMillis() + 150
                        clickInfoNumber = 1
                        functionInfoType = FunctionInfoType.SIMULTANEOUS_LIVE.ordinal
                    }
                    DatabaseManager.db.functionInfoDao.insert(data1)
                    mutableList.add(data1)

                    // By this point mutableList holds exactly three items, so indices 0 to 2 are
                    // valid; slot visibility is left as it is in this path.
                    GlobalScope.launch(Dispatchers.Main) {
                        views.setOnClickPendingIntent(
                            R.id.ll_one, provider.getPendingIntent(
                                context, provider.getAction(
                                    0, mutableList[0].functionInfoType, views, context
                                )
                            )
                        )
                        views.setOnClickPendingIntent(
                            R.id.ll_two, provider.getPendingIntent(
                                context, provider.getAction(
                                    1, mutableList[1].functionInfoType, views, context
                                )
                            )
                        )
                        views.setOnClickPendingIntent(
                            R.id.ll_three, provider.getPendingIntent(
                                context, provider.getAction(
                                    2, mutableList[2].functionInfoType, views, context
                                )
                            )
                        )
                        // Pushes the edited views to the widget; when the manager is null the
                        // bindings stay local and nothing on screen changes.
                        appWidgetManager?.updateAppWidget(appWidgetId, views)
                    }
                } else {
                    // 根据记录数量显示对应的功能入口
                    GlobalScope.launch(Dispatchers.Main) {
                        // The rows are copied inside the main-thread coroutine, so mutableList is
                        // filled only just before it is read below.
                        mutableList.addAll(list)
                        // Row count sets how many slots show. For example, with 2 rows ll_one and
                        // ll_two become VISIBLE, ll_three becomes GONE, and only indices 0 and 1
                        // are passed to getAction.
                        when (list.size) {
                            0 -> {}
                            1 -> {
                                views.setViewVisibility(R.id.ll_one, View.VISIBLE)
                                views.setViewVisibility(R.id.ll_two, View.GONE)
                                views.setViewVisibility(R.id.ll_three, View.GONE)
                                views.setOnClickPendingIntent(
                                    R.id.ll_one, provider.getPendingIntent(
                                        context, provider.getAction(
                                            0, mutableList[0].functionInfoType, views, context
                                        )
                                    )
                                )
                            }
                            2 -> {
                                views.setViewVisibility(R.id.ll_one, View.VISIBLE)
                                views.setViewVisibility(R.id.ll_two, View.VISIBLE)
                                views.setViewVisibility(R.id.ll_three, View.GONE)
                                views.setOnClickPendingIntent(
                                    R.id.ll_one, provider.getPendingIntent(
                                        context, provider.getAction(
                                            0, mutableList[0].functionInfoType, views, context
                                        )
                                    )
                                )
                                views.setOnClickPendingIntent(
                                    R.id.ll_two, provider.getPendingIntent(
                                        context, provider.getAction(
                                            1, mutableList[1].functionInfoType, views, context
                                        )
                                    )
                                )
                            }
                            3 -> {
                                views.setViewVisibility(R.id.ll_one, View.VISIBLE)
                                views.setViewVisibility(R.id.ll_two, View.VISIBLE)
                                views.setViewVisibility(R.id.ll_three, View.VISIBLE)
                                views.setOnClickPendingIntent(
                                    R.id.ll_one, provider.getPendingIntent(
                                        context, provider.getAction(
                                            0, mutableList[0].functionInfoType, views, context
                                        )
                                    )
                                )
                                views.setOnClickPendingIntent(
                                    R.id.ll_two, provider.getPendingIntent(
                                        context, provider.getAction(
                                            1, mutableList[1].functionInfoType, views, context
                                        )
                                    )
                                )
                                views.setOnClickPendingIntent(
                                    R.id.ll_three, provider.getPendingIntent(
                                        context, provider.getAction(
                                            2, mutableList[2].functionInfoType, views, context
                                        )
                                    )
                                )
                            }
                            else -> {
                                // More than three rows shows all three slots the same as the
                                // size-3 case; only rows 0 to 2 are bound, and later rows are
                                // ignored.
                                views.setViewVisibility(R.id.ll_one, View.VISIBLE)
                                views.setViewVisibility(R.id.ll_two, View.VISIBLE)
                                views.setViewVisibility(R.id.ll_three, View.VISIBLE)
                                views.setOnClickPendingIntent(
                                    R.id.ll_one, provider.getPendingIntent(
                                        context, provider.getAction(
                                            0, mutableList[0].functionInfoType, views, context
                                        )
                                    )
                                )
                                views.setOnClickPendingIntent(
                                    R.id.ll_two, provider.getPendingIntent(
                                        context, provider.getAction(
                                            1, mutableList[1].functionInfoType, views, context
                                        )
                                    )
                                )
                                views.setOnClickPendingIntent(
                                    R.id.ll_three, provider.getPendingIntent(
                                        context, provider.getAction(
                                            2, mutableList[2].functionInfoType, views, context
                                        )
                                    )
                                )
                            }
                        }
                        // Pushed once, after all visibility and click changes for this emission,
                        // so the widget receives them together.
                        appWidgetManager?.updateAppWidget(appWidgetId, views)
                    }
                }
            }
    }
}
