/*
 * Presents the video subtitle translation feature and opens its demo video or download page in an
 * external app. init chooses both addresses by whether AppUtil.languageType starts with "zh", then
 * sets the icon, title, two-line description and underlined link. The play button and the link
 * text each pass their address to openLink, which fires an ACTION_VIEW intent.
 */
package com.mirevel.baiguotong.modules.product_introduction

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityItourSubtiBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat

class ITourSubtiActivity : BaseBindingActivity<ActivityItourSubtiBinding>() {

    /**
     * Only written in init, ahead of the listeners that read them.
     */
    private lateinit var videoUrl: String
    private lateinit var linkUrl: String

    override fun createBinding(): ActivityItourSubtiBinding {
        return ActivityItourSubtiBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.iTourSubti)
        // "zh-CN" and "zh-TW" alike take the first address; "en-US" or any other code takes the
        // second.
        videoUrl = if (AppUtil.languageType.startsWith("zh")) {
            "https://www.bilibili.com/video/BV1aaaaaaaa2/?share_source=copy_web"
        } else {
            "https://youtu.be/video000002?si=share0000000002"
        }
        linkUrl = if (AppUtil.languageType.startsWith("zh")) {
            "https://www.product-site.example/zh/service-subtitle/"
        } else {
            "https://www.product-site.example/service-subtitle/"
        }
        binding.iv1.setImageResource(R.mipmap.icon_plug_subti)
        binding.tvName.text=getString(R.string.视频字幕翻译)
        // Two resource strings separated by one newline.
        binding.tvContent.text=(getString(R.string.上传一个视频软件会自动给你的视频加上字幕)
                +"\n"
                +getString(R.string.点击下方链接下载开启你的翻译之旅))
        binding.tvLink.text=linkUrl
        // This replaces all earlier paint flags rather than adding underline to them.
        binding.tvLink.paintFlags= Paint.UNDERLINE_TEXT_FLAG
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
