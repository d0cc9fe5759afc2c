/*
 * Fills one follow row with a masked name, a language, an avatar and a follow button. The button's
 * label and selected state come from item.focus, and the R.string.取消拉黑/拉黑 pair replaces 已关注/加关注
 * when isBlacklist is set. Taps on the button or the avatar report the item and that view's id.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ItemFollowBinding
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.model.FollowBean
import com.mirevel.baiguotong.utils.ImageUtils
import com.mirevel.baiguotong.utils.SystemUtil

class FollowViewHolder(var binding: ItemFollowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: FollowBean?,
        listener: OnPagedItemClickListener<FollowBean>?,
        isBlacklist: Boolean
    ) {
        item ?: return
        binding.apply {
            var name = item.name
            name?.let {
                // Uses the same masking as comments: the first four characters, four asterisks,
                // then the last three. tvName is left untouched when name is null.
                if (SystemUtil.isMobile(name) || SystemUtil.isEmail(name))
                    name = it.substring(0, 4) + "****" + it.substring(it.length - 3)
                tvName.text = name
            }

            tvLan.text = item.imLan

            ImageUtils.showHeadImage(ivAvatar.context, item.avatar, item.name, binding.ivAvatar)

            tvFollow.isSelected = !item.focus
            if (isBlacklist) {
                tvFollow.text =
                    if (item.focus) tvFollow.context.getString(R.string.取消拉黑) else tvFollow.context.getString(
                        R.string.拉黑
                    )
            } else {
                tvFollow.text =
                    if (item.focus) tvFollow.context.getString(R.string.已关注) else tvFollow.context.getString(
                        R.string.加关注
                    )

            }

            // Uses the listener passed to this bind, not a live reference to the adapter's field.
            tvFollow.setOnClickListener {
                listener?.onPagedItemClick(item, tvFollow.id)
            }
            // The button is hidden on the current user's own row, where MQTTHelper.uid equals
            // postsUid.
            tvFollow.visibility = if (MQTTHelper.uid == item.postsUid) View.GONE else View.VISIBLE
            ivAvatar.setOnClickListener {
                listener?.onPagedItemClick(item, ivAvatar.id)
            }
        }
    }
}
