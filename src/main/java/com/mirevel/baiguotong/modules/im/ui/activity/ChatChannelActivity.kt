/*
 * Shows a list of chat channels built once in init from which apps are installed. WeChat is
 * checked on every build, the other named apps only when Config.GOOGLE is set, and the catch-all
 * entry is always appended last. A tap opens FriendListActivity when the item's title equals the
 * 我的好友 string, otherwise ShareIMActivity with the item's title and its SHARE_MEDIA name as extras.
 */
package com.mirevel.baiguotong.modules.im.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityChatChannelBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.im.adapter.ChatChannelAdapter
import com.mirevel.baiguotong.modules.im.enity.ChatChannel
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.SystemUtil

class ChatChannelActivity : BaseBindingActivity<ActivityChatChannelBinding>() {

    override fun createBinding(): ActivityChatChannelBinding {
        return ActivityChatChannelBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.开始音视频聊天)
        // The list is built once here, so apps installed while the screen is open appear only
        // after it is recreated.
        val adapter = ChatChannelAdapter(getChannelList())
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mRecyclerView.adapter = adapter
        // The clicked item is looked up by position and cast to a nullable ChatChannel, so a null
        // item does nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            val chatChannel = adapter.getItem(position) as ChatChannel?
            if (chatChannel != null) {
                // Routing compares the displayed title with the localized 我的好友 string rather than
                // checking shareMedia, so it depends on the resource text matching exactly.
                if (chatChannel.title == resources.getString(R.string.我的好友)) {
                    startActivity(
                        Intent(
                            this@ChatChannelActivity,
                            FriendListActivity::class.java
                        )
                    )
                } else {
                    // shareMedia is passed as its enum name string, e.g. "WHATSAPP", together with
                    // the title.
                    startActivity(
                        Intent(
                            this@ChatChannelActivity, ShareIMActivity::class.java
                        ).putExtra("title", chatChannel.title)
                            .putExtra("shareMedia", chatChannel.shareMedia.name)
                    )
                }
            }

        }
    }

    /**
     * List order follows the add calls below. Example: with Config.GOOGLE true and only WeChat and
     * Telegram installed the result is [WeChat, Telegram, other]; with Config.GOOGLE false it is
     * [WeChat, other] whatever else is installed.
     */
    private fun getChannelList(): List<ChatChannel> {
        val typeList: MutableList<ChatChannel> = ArrayList()
        val channel_wechat = ChatChannel()
        channel_wechat.title = resources.getString(R.string.微信好友)
        channel_wechat.logo = R.drawable.icon_chat_wechat
        channel_wechat.shareMedia = SHARE_MEDIA.WEIXIN
        val channel_whatsapp = ChatChannel()
        channel_whatsapp.title = resources.getString(R.string.WhatsApp好友)
        channel_whatsapp.logo = R.drawable.icon_chat_whatsapp
        channel_whatsapp.shareMedia = SHARE_MEDIA.WHATSAPP
        val channel_facebook = ChatChannel()
        channel_facebook.title = resources.getString(R.string.Facebook好友)
        channel_facebook.logo = R.drawable.icon_chat_face_messenger
        channel_facebook.shareMedia = SHARE_MEDIA.FACEBOOK_MESSENGER
        val channel_line = ChatChannel()
        channel_line.title = resources.getString(R.string.Line好友)
        channel_line.logo = R.drawable.icon_chat_line
        channel_line.shareMedia = SHARE_MEDIA.LINE
        val channel_telegram = ChatChannel()
        channel_telegram.title = resources.getString(R.string.Telegram好友)
        channel_telegram.logo = R.drawable.icon_chat_telegram
        channel_telegram.shareMedia = SHARE_MEDIA.TELEGRAM
        val channel_skype = ChatChannel()
        channel_skype.title = resources.getString(R.string.Skype好友)
        channel_skype.logo = R.drawable.icon_chat_skype
        channel_skype.shareMedia = SHARE_MEDIA.SKYPE
        // This entry reuses the Skype title and logo and differs only in
        // SHARE_MEDIA.SKYPE_DOMESTIC, so two identical-looking rows appear when both Skype
        // packages are installed.
        val channel_skype_domestic = ChatChannel()
        channel_skype_domestic.title = resources.getString(R.string.Skype好友)
        channel_skype_domestic.logo = R.drawable.icon_chat_skype
        channel_skype_domestic.shareMedia = SHARE_MEDIA.SKYPE_DOMESTIC
        val channel_other = ChatChannel()
        channel_other.title = resources.getString(R.string.其他社交平台好友)
        channel_other.logo = R.drawable.icon_chat_other
        channel_other.shareMedia = SHARE_MEDIA.MORE
        // Each channel is shown only if SystemUtil.isAppInstalled finds its app's package name on
        // the device.
        if (SystemUtil.isAppInstalled("com.tencent.mm", this@ChatChannelActivity)) {
            typeList.add(channel_wechat)
        }

        if (Config.GOOGLE) {
            if (SystemUtil.isAppInstalled("com.whatsapp", this@ChatChannelActivity)) {
                typeList.add(channel_whatsapp)
            }
            if (SystemUtil.isAppInstalled("com.facebook.orca", this@ChatChannelActivity)) {
                typeList.add(channel_facebook)
            }
            if (SystemUtil.isAppInstalled("jp.naver.line.android", this@ChatChannelActivity)) {
                typeList.add(channel_line)
            }
            if (SystemUtil.isAppInstalled("org.telegram.messenger", this@ChatChannelActivity)) {
                typeList.add(channel_telegram)
            }
            if (SystemUtil.isAppInstalled("com.skype.raider", this@ChatChannelActivity)) {
                typeList.add(channel_skype)
            }
            if (SystemUtil.isAppInstalled("com.skype.rover", this@ChatChannelActivity)) {
                typeList.add(channel_skype_domestic)
            }
        }
        // Appended unconditionally, so the list always has at least this entry.
        typeList.add(channel_other)
        return typeList
    }
}
