/*
 * Binds hot-word chips from item_hot, where the item's type picks one of three looks: an add
 * entry, a view-more entry, or a plain chip showing hotSource. The add and view-more entries open
 * AddWordsActivity or HotWordsListActivity with the constructor's LxService. They do so only while
 * Config.availableNetwork is true, and show a toast otherwise. Each branch sets the drawable,
 * text, colour, background and click listener itself, because holders are recycled across types.
 */
package com.mirevel.baiguotong.hotwords.adapter

import android.content.Intent
import android.util.TypedValue
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.hotwords.data.HotWordData
import com.mirevel.baiguotong.hotwords.view.AddWordsActivity
import com.mirevel.baiguotong.hotwords.view.HotWordsListActivity
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.ToastUtil

class HotAdapter(private val lxService: LxService) :
    BaseQuickAdapter<HotWordData, BaseViewHolder>(R.layout.item_hot, null) {

    override fun convert(holder: BaseViewHolder, item: HotWordData) {
        val textView = holder.getView<TextView>(R.id.tv_text)
        // The layout's text size in pixels is stored in the view's tag on its first bind, before
        // any branch changes it. Later binds can then restore it after the view-more branch
        // shrinks the text.
        val defaultTextSize = textView.getTag(R.id.tv_text) as? Float
            ?: textView.textSize.also { textView.setTag(R.id.tv_text, it) }
        when (item.type) {
            "add" -> {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_hotadd,
                    0,
                    0,
                    0
                )
                holder.setText(R.id.tv_text, context.getString(R.string.添加热词))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
                textView.background = null
                textView.setTextColor(context.getColor(R.color.color_855))
                // Layout is requested now and again when this posted runnable runs from the view's
                // message queue.
                textView.post {
                    textView.requestLayout()
                }
                textView.requestLayout()
                textView.setOnClickListener {
                    // The network state is checked on each tap, not at bind time, so the state at
                    // the moment of the tap decides.
                    if (!Config.availableNetwork) {
                        ToastUtil.showLong(
                            context,
                            R.string.网络异常
                        )
                        return@setOnClickListener
                    }
                    context.startActivity(
                        Intent(context, AddWordsActivity::class.java)
                            .putExtra("lxService", lxService)
                    )
                }
            }

            "view_more" -> {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                holder.setText(R.id.tv_text, context.getString(R.string.查看更多))
                textView.setTextColor(context.getColor(R.color.ff5226))
                // This 13sp text size is reset to the layout's size in the other branches.
                textView.setTextSize(13f)
                textView.background = null
                textView.setOnClickListener {
                    if (!Config.availableNetwork) {
                        ToastUtil.showLong(
                            context,
                            R.string.网络异常
                        )
                        return@setOnClickListener
                    }
                    context.startActivity(
                        Intent(context, HotWordsListActivity::class.java)
                            .putExtra("lxService", lxService)
                    )
                }
            }

            else -> {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                holder.setText(R.id.tv_text, item.hotSource)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
                textView.setTextColor(context.getColor(R.color.black_color))
                textView.background = ContextCompat.getDrawable(context, R.drawable.bg_black_5dp_line)
                // Drops any listener left from an add or view-more binding of this recycled view,
                // so plain chips do nothing when tapped.
                textView.setOnClickListener(null)
            }
        }
    }
}
