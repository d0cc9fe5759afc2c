/*
 * Shows a multi-type notice list in which each notice's itemType picks one of four layouts. Every
 * type is bound by the same holder routine, which fills text, time and avatar and then decodes an
 * optional JSON media string into pictures and, for new-post notices, an audio clip. Row taps go
 * through one stored listener.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.loadFromUrl
import com.mirevel.baiguotong.core.extension.showTime
import com.mirevel.baiguotong.modules.moment.model.Notice
import com.mirevel.baiguotong.modules.moment.model.PostMedia
import com.mirevel.baiguotong.modules.moment.ui.custom.AudioContentView
import com.mirevel.baiguotong.utils.ImageUtils
import com.mirevel.baiguotong.utils.SystemUtil

class NoticeAdapter(list: MutableList<Notice>?) :
    BaseMultiItemQuickAdapter<Notice, NoticeAdapter.MomentNoticeViewHolder>(list), LoadMoreModule {

    companion object ItemType {
        const val LIKE = 0
        const val COMMENT = 1
        const val NEW = 2
        const val FOCUS = 3
    }

    /**
     * Stays null until setOnPagedItemClickListener is called, and taps before then do nothing.
     */
    private var mOnClickListener: OnPagedItemClickListener<Any>? = null

    init {
        addItemType(ItemType.NEW, R.layout.item_moment_notice_new)
        addItemType(ItemType.LIKE, R.layout.item_moment_notice_like)
        addItemType(ItemType.COMMENT, R.layout.item_moment_notice_comment)
        addItemType(ItemType.FOCUS, R.layout.item_moment_notice_focus)
    }

    override fun convert(holder: MomentNoticeViewHolder, item: Notice) {
        holder.bind(item)
        // The listener is set again on each bind, so a recycled row reports the notice it
        // currently shows, together with the root view's id.
        holder.itemView.setOnClickListener {
            mOnClickListener?.onPagedItemClick(item, it.id)
        }
    }

    class MomentNoticeViewHolder(var view: View) : BaseViewHolder(view) {

        fun bind(item: Notice?) {
            if (item == null) return
            bindNewMoment(item)
        }

        private fun bindNewMoment(item: Notice) {
            var nick = item.name?.let {
                if (SystemUtil.isMobile(it) || SystemUtil.isEmail(it)) {
                    it.substring(0, 4) + "****" + it.substring(it.length - 3)
                } else it
            }
            // Null or empty content and comment are hidden. The picture starts hidden and the
            // audio view is hidden below, so a row reused from a notice with media shows none.
            setText(R.id.tv_name, nick)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_comment, item.comment)
                .setText(R.id.tv_lan, item.imLang).setGone(
                    R.id.tv_content, item.content == null || item.content!!.isEmpty()
                ).setGone(
                    R.id.tv_comment, item.comment == null || item.comment!!.isEmpty()
                ).setGone(R.id.iv_img, true)
            showTime(getView<TextView>(R.id.tv_time), item.time)
            val avatar = getView<ImageView>(R.id.iv_avatar)
            ImageUtils.showHeadImage(avatar.context, item.avatar, item.name, avatar)
            getViewOrNull<AudioContentView>(R.id.acv)?.visibility = View.GONE
            // Null media, an empty string or "{}" ends binding with both media views hidden.
            if (item.media == null || item.media!!.isEmpty() || item.media == "{}") return
            try {
                val postMedia = JSONObject.parseObject(item.media, PostMedia::class.java)
                // A null pics leaves the picture view visible and an empty one hides it; each
                // non-empty semicolon-separated URL is loaded into that single view in turn.
                setGone(R.id.iv_img, (postMedia.pics?.isEmpty() ?: false))
                postMedia.pics?.split(";")?.forEach {
                    if (it.isNotEmpty()) loadFromUrl(getView<ImageView>(R.id.iv_img), it)
                }
                // only NEW notices carry an audio clip
                if (item.type != ItemType.NEW) return
                val acv = getView<AudioContentView>(R.id.acv)
                acv.visibility = if (postMedia.audio.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (acv.visibility != View.VISIBLE) return
                acv.setUrl(postMedia.audio)
                acv.setOnClickListener {
                    acv.play()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        getItem(position)?.let {
            // Any itemType above FOCUS, and any missing item, falls back to the FOCUS layout.
            return if (it.itemType <= ItemType.FOCUS) it.itemType
            else ItemType.FOCUS
        }
        return ItemType.FOCUS
    }

    /**
     * Adapts a lambda that takes the view id first to the listener's item-first order.
     */
    fun setOnPagedItemClickListener(l: (Int, Any) -> Unit) {
        mOnClickListener = OnPagedItemClickListener { item, viewId ->
            l(viewId, item)
        }
    }
}
