/*
 * Supplies the rows of a list widget of function entries, read from the function table with the
 * IM_CHAT ordinal as the query argument. Each row shows an icon, a name and a use text. It also
 * carries a fill-in intent whose action comes from actionOf, so a row tap uses the same action
 * strings as the three-slot widget.
 */
package com.mirevel.baiguotong.widget_provider

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.home.adapter.FunctionInfoAdapter
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoData
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoType

/**
 * 列表小组件的数据：最近常用的功能（不含 IM 聊天），每行图标、名称、用途；点击填入该功能的 Widget_Provider_ 类型
 */
class ListRemoteViewsFactory(private val context: Context, private val intent: Intent) :
    RemoteViewsService.RemoteViewsFactory {

    /**
     * onDataSetChanged replaces this list as a whole. It is empty until the first load, so
     * getCount returns 0 before then.
     */
    private var list: List<FunctionInfoData> = emptyList()
    private val adapter = FunctionInfoAdapter()

    override fun onCreate() {}

    // called off the main thread, so the database is read here
    override fun onDataSetChanged() {
        // orEmpty turns a null query result into zero rows.
        list = DatabaseManager.db.functionInfoDao.queryObj(FunctionInfoType.IM_CHAT.ordinal).orEmpty()
    }

    override fun onDestroy() {
        // Drops the rows, so a count taken after destroy is 0.
        list = emptyList()
    }

    override fun getCount(): Int = list.size

    override fun getViewAt(position: Int): RemoteViews {
        // position is expected to fall within the range given by getCount for the current list.
        val type = list[position].functionInfoType
        val (title, icon) = adapter.getTitle(type)
        return RemoteViews(context.packageName, R.layout.item_widget_provider_list).apply {
            setImageViewResource(R.id.iv_item, icon)
            setTextViewText(R.id.tv_item, context.getString(title))
            setTextViewText(R.id.tv_type, adapter.getSubTile(type))
            setOnClickFillInIntent(R.id.ll_item_pp, Intent().setAction(HorizontalFourWidgetProvider.actionOf(type)))
        }
    }

    /**
     * Returning null lets the host show its default loading view.
     */
    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    /**
     * The record's functionInfoId serves as the row id. hasStableIds returning true promises that
     * an id keeps meaning the same record across reloads.
     */
    override fun getItemId(position: Int): Long = list[position].functionInfoId

    override fun hasStableIds(): Boolean = true
}
