/*
 * Shows the PC translator introduction screen. On init it picks a video link and a download-page
 * link by whether the app language starts with "zh", then fills in the title, icon, description
 * and underlined link text. Both the play button and the link text call openLink, which passes the
 * URL to whatever app handles a VIEW intent.
 */
package com.mirevel.baiguotong.modules.product_introduction

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityPcBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat

class PcActivity : BaseBindingActivity<ActivityPcBinding>() {

    private lateinit var videoUrl: String

    private lateinit var linkUrl: String
    override fun createBinding() = ActivityPcBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(R.string.PC端)
        // Any language value beginning with "zh", such as "zh-TW", gets the Chinese video and
        // page; every other value gets the alternatives.
        videoUrl = if (AppUtil.languageType.startsWith("zh")) "https://www.bilibili.com/video/BV1kCvYe5Efi/" else "https://youtu.be/U2qe1HvqNjg"
        linkUrl = if (AppUtil.languageType.startsWith("zh")) "https://www.product.example/zh/service-pc/"
        else "https://www.product.example/service-pc/"
        binding.iv1.setImageResource(R.mipmap.icon_plug_icon)
        binding.tvName.text = getString(R.string.PC端iTourtranslator)
        binding.tvContent.text = getString(R.string.是个同传助手) + "\n" + getString(R.string.通常应用于会议翻译以及留学生课堂上课翻译) + "\n" + getString(R.string.适用场景留学生上课开会外语面试) + "\n" + getString(R.string.点击下方链接下载开启你的翻译之旅)
        binding.tvLink.text = linkUrl
        // Assigning paintFlags replaces all of the view's existing paint flags with the underline
        // flag alone.
        binding.tvLink.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.btvPlay.clickNoRepeat {
            openLink(videoUrl)
        }
        binding.tvLink.clickNoRepeat {
            openLink(linkUrl)
        }
    }

    private fun openLink(url: String) {
        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
        intent.action = Intent.ACTION_VIEW
        // This needs an installed app that can view the URL; otherwise the platform throws
        // ActivityNotFoundException here.
        startActivity(intent) // 启动浏览器
    }
}
