/*
 * Fills each drawer row from a MyItem with its title, icon and an optional message marker. The
 * rows come from a nullable list passed to the constructor.
 */
package com.mirevel.baiguotong.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.bean.MyItem

class DrawMyItemAdapter( myItemList: MutableList<MyItem>?) :
    BaseQuickAdapter<MyItem, BaseViewHolder>(
        R.layout.item_draw_my_item,
        myItemList
    ) {

    init {
        // Called with no ids, so no child view of the row is registered for child clicks here.
        addChildClickViewIds()
    }
    override fun convert(baseViewHolder: BaseViewHolder, myItem: MyItem) {
        // isShow alone decides whether the message icon is visible, so each rebind resets it for
        // recycled rows.
        baseViewHolder
            .setText(R.id.tv,myItem.title)
            ?.setVisible(R.id.iv_message,myItem.isShow)
            ?.setImageResource(R.id.iv,myItem.icon)
    }
}
