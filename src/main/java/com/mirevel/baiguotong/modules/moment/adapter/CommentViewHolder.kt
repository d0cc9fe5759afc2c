/*
 * Binds one Comment into the comment row: the masked author name, the message, an optional
 * translation, the time and the avatar. When the comment replies to someone, tv_content is rebuilt
 * as a formatted reply prefix followed by the message, and the reply name is coloured and
 * clickable.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.showTime
import com.mirevel.baiguotong.databinding.ItemCommentListBinding
import com.mirevel.baiguotong.modules.moment.model.Comment
import com.mirevel.baiguotong.utils.ImageUtils
import com.mirevel.baiguotong.utils.SystemUtil

class CommentViewHolder(var binding: ItemCommentListBinding) : BaseViewHolder(binding.root) {
	fun bind(item: Comment?, listener: OnPagedItemClickListener<Any>?) {
		// Paging placeholders arrive as null, and the row then keeps whatever it last showed.
		item ?: return;
		var name = item.name;
		if (null != name) {
			if (SystemUtil.isMobile(name) || SystemUtil.isEmail(name)) {
				// Masks names that SystemUtil classifies as a phone number or an email: the first
				// four characters, then four asterisks, then the last three. For example, an
				// 11-character value abcdefghijk becomes abcd****ijk.
				name = name.substring(0, 4) + "****" + name.substring(name.length - 3);
			}
		}
		var replyName = item.replyName;
		if (null != replyName) {
			if (!SystemUtil.isMobile(replyName) && !SystemUtil.isEmail(replyName)) {
			} else {
				replyName = replyName.substring(0, 4) + "****" + replyName.substring(replyName.length - 3);
			}
		}
		setText(R.id.tv_name, name)
			.setText(R.id.tv_content, item.message)
			.setGone(R.id.tv_translation, item.translation.isNullOrEmpty())
			.setText(R.id.tv_translation, item.translation)
			.setGone(R.id.d1, item.translation.isNullOrEmpty())

		item.time?.let {
			getView<TextView>(R.id.tv_time).showTime(it)
		}

		ImageUtils.showHeadImage(binding.root.context, item?.avatar, item?.name, getView(R.id.iv_avatar))

		// The span range is the position of %s in the unformatted template plus the reply name's
		// length. For example, a template X%s with the name Tom gives 1 to 4. If the template has
		// no %s, bind stops here and tv_content keeps the plain message set above.
		if (replyName != null) {
			val startReplyNameIndex =
				TextUtils.indexOf(binding.root.context.getString(R.string.回复某人), "%s")
			val endReplyNameIndex = startReplyNameIndex + replyName.length
			if (startReplyNameIndex < 0) {
				return
			}

			val messageDisplay =
				String.format(binding.root.context.getString(R.string.回复某人), replyName)

			val message = SpannableStringBuilder(messageDisplay)

			message.append(item.message)
			message.setSpan(
				ForegroundColorSpan(binding.root.context.getColor(R.color.theme_color)),
				startReplyNameIndex,
				endReplyNameIndex,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)

			val clickSpan: ClickableSpan = object : ClickableSpan() {

				override fun onClick(widget: View) {
					// -2 takes the place of a view id for taps on the reply name.
					listener?.onPagedItemClick(item, -2)
				}

				override fun updateDrawState(ds: TextPaint) {
					ds.color = ds.linkColor
					ds.isUnderlineText = false
				}
			}

			message.setSpan(
				clickSpan,
				startReplyNameIndex,
				endReplyNameIndex,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)

			// 设置movementMethod后，点击事件才生效
			binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
			binding.tvContent.text = message
		}
	}
}
