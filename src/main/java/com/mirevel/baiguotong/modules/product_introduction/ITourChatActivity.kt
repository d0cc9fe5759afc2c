/*
 * Shows a fixed introduction screen for the chat translation plugin and opens two web addresses
 * from it. init picks both addresses once from AppUtil.languageType. It then fills the icon, name,
 * description and underlined link text from resources. Finally it wires the play button and the
 * link text to openLink, which hands the address to whatever app answers ACTION_VIEW.
 */
package com.mirevel.baiguotong.modules.product_introduction

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityItourChatBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat

class ITourChatActivity : BaseBindingActivity<ActivityItourChatBinding>() {

    /**
     * Assigned in init before the click listeners that read them are registered, so a tap never
     * finds them uninitialised.
     */
    private lateinit var videoUrl: String
    private lateinit var linkUrl: String

    override fun createBinding(): ActivityItourChatBinding {
        return ActivityItourChatBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.iTourChat)
        // Any code starting with "zh", e.g. "zh-CN" or "zh-TW", gets the first address; every
        // other language gets the second.
        videoUrl = if (AppUtil.languageType.startsWith("zh")) {
            "https://www.bilibili.com/video/BV1aaaaaaaa1/?share_source=copy_web&vd_source=00000000000000000000000000000001"
        } else {
            "https://youtu.be/video000001?si=share0000000001"
        }
        linkUrl = if (AppUtil.languageType.startsWith("zh")) {
            "https://www.product-site.example/zh/service/chat-translation-web-plugin/"
        } else {
            "https://www.product-site.example/service/chat-translation-web-plugin/"
        }
        binding.iv1.setImageResource(R.mipmap.icon_plug_chat)
        binding.tvName.text=getString(R.string.文本翻译插件)
        // Three resource strings joined by newlines, so each sentence sits on its own line.
        binding.tvContent.text=(getString(R.string.实时翻译网页在网页中原文和译文可以同时展示)
                +"\n"
                +getString(R.string.适用场景和外国人交友商务洽谈)
                +"\n"
                +getString(R.string.点击下方链接下载开启你的翻译之旅))
        binding.tvLink.text=linkUrl
        // Plain assignment, not OR, so underline becomes the only paint flag on this view.
        binding.tvLink.paintFlags=Paint.UNDERLINE_TEXT_FLAG
        binding.btvPlay.clickNoRepeat {
            openLink(videoUrl)
        }
        binding.tvLink.clickNoRepeat {
            openLink(linkUrl)
        }
    }

    private fun openLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.action = Intent.ACTION_VIEW
        startActivity(intent)
    }
}
