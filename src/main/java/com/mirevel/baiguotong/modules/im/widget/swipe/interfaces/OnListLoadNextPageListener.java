/*
 * Declares a callback that asks for the next page of list data.
 */
package com.mirevel.baiguotong.modules.im.widget.swipe.interfaces;

import android.view.View;

public interface OnListLoadNextPageListener {

    /**
     * 加载下一页面数据
     *
     * @param lvContacts 对应的ListView
     */
    void onLoadNextPage(View lvContacts);
}
