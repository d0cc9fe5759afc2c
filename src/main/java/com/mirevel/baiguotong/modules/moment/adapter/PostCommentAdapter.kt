/*
 * Shows one comment per row as a single styled text: the commenter's name, with a colon, comes
 * before the message. When the comment replies to someone, the text is rebuilt around the `回复某人`
 * format string, and the reply target's name is coloured too. Names that pass the mobile or email
 * check are masked before display. All colouring uses the `text_theme_50` colour.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.moment.model.PostComment
import com.mirevel.baiguotong.utils.SystemUtil

class PostCommentAdapter : BaseQuickAdapter<PostComment, BaseViewHolder>(R.layout.item_comment) {
    override fun convert(holder: BaseViewHolder, item: PostComment) {
        // A mobile or email name keeps its first four and last three characters with `****`
        // between them, so "13812345678" becomes "1381****678". Other names pass through
        // unchanged.
        val name: String? = item.name?.let {
            if (SystemUtil.isMobile(it) || SystemUtil.isEmail(it)) {
                "${it.substring(0, 4)}****${it.substring(it.length - 3)}"
            } else {
                "$it"
            }
        }

        val replyName: String? = item.replyName?.let {
            if (SystemUtil.isMobile(it) || SystemUtil.isEmail(it)) {
                "${it.substring(0, 4)}****${it.substring(it.length - 3)}"
            } else {
                "$it"
            }
        }


        // Both branches build the same "name:" plus message text with the name part coloured. For
        // a reply, the block below replaces this text.
        if (replyName != null) {
            val name = name + ":"
            val message = "${item.message}"
            val sb = SpannableStringBuilder()
            sb.append(name)
                .append(message)
            val span = ForegroundColorSpan(context.getColor(R.color.text_theme_50))
            sb.setSpan(span, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tv_content, sb)
        } else {
            val name = name + ":"
            val message = "${item.message}"
            val sb = SpannableStringBuilder()
            sb.append(
                name,
            )
                .append(message)
            val span = ForegroundColorSpan(context.getColor(R.color.text_theme_50))
            sb.setSpan(span, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tv_content, sb)
        }

        replyName?.let {
            // The position of `%s` in the format string tells where the reply name will land once
            // that string is formatted.
            var index = TextUtils.indexOf(context.getString(R.string.回复某人), "%s")
            if (index < 0) {
                // If the format string has no `%s`, the plain "name:" text set above stays in
                // place.
                return
            }
            // The reply name sits after the commenter's name inside the formatted text
            val length = name?.let {
                // The formatted reply text follows the commenter's name, so the offset shifts by
                // that name's length. With name "Tom" and `%s` at index 2, the reply name starts
                // at 5; for "Ann" it ends at 8.
                index += it.length
                it.length
            } ?: 0
            val end = replyName.length + index
            val at = String.format(context.getString(R.string.回复某人), replyName)

            val content = "$name" + at
            val sb = SpannableStringBuilder(content).append(item.message)
            // This first span colours only the commenter's name. In this layout no colon follows
            // it.
            sb.setSpan(
                ForegroundColorSpan(context.getColor(R.color.text_theme_50)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(
                ForegroundColorSpan(context.getColor(R.color.text_theme_50)),
                index,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            holder.setText(R.id.tv_content, sb)
        }
    }
}
