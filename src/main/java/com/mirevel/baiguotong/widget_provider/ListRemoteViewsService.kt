/*
 * Supplies the RemoteViewsFactory that gives a widget collection its item views, passing the
 * service and the request intent on to ListRemoteViewsFactory.
 */
package com.mirevel.baiguotong.widget_provider

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * 说明：RemoteViewsService 用于管理远程 widget 类似于RecyclerView的Adapter
 */
class ListRemoteViewsService : RemoteViewsService() {

    /*
     * 返回一个 RemoteViewsFactory 的实例，每次调用都创建新的 ListRemoteViewsFactory。*/
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // The service itself serves as the factory's context, and the intent is handed over
        // unchanged.
        return ListRemoteViewsFactory(this, intent)
    }
}
