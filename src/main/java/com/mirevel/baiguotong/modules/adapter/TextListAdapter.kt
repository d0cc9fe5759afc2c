/*
 * Shows a list of strings with a clickable row container. The row whose text equals the 上传云端
 * string is styled by VIP state and gets a trailing VIP icon. Other rows are highlighted only when
 * they match selectText.
 */
package com.mirevel.baiguotong.modules.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R

class TextListAdapter(val isVip: Boolean? = null, val selectText: String? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text_list) {

    init {
        // Clicks on cl_item come through the adapter's child click listener, not its item click
        // listener.
        addChildClickViewIds(R.id.cl_item)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        if (item == context.getString(R.string.上传云端)) {
            with(holder.getView<TextView>(R.id.tv_item)) {
                text = item
                // Only true counts as VIP; both false and null take the gray style with
                // mine_vip_logo_expr.
                if (isVip == true) {
                    setTextColor(context.getColor(R.color.color_e3ac57))
                    setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        context.getDrawable(R.drawable.mine_vip_logo),
                        null
                    )
                } else {
                    setTextColor(context.getColor(R.color.gray))
                    setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        context.getDrawable(R.drawable.mine_vip_logo_expr),
                        null
                    )
                }
            }
        } else {
            with(holder.getView<TextView>(R.id.tv_item)) {
                text = item
                // With no selectText every row is black; otherwise only the row whose shown text
                // equals it uses btn_register_pressed.
                if (selectText.isNullOrEmpty()) {
                    setTextColor(context.getColor(R.color.black))
                } else {
                    setTextColor(
                        context.getColor(
                            if (text == selectText) R.color.btn_register_pressed
                            else R.color.black
                        )
                    )
                }
                // A recycled row may still carry the VIP icon, so the drawables are cleared for
                // every ordinary row.
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null,
                )
            }
        }
    }
}
