/*
 * Introduces the audio and video translation plugin and links out to a demo video and a download
 * page. init resolves both addresses from the language prefix, fills the icon, name and three-line
 * description, and shows the page address as underlined text. Tapping the play button or that text
 * goes through openLink, which asks the system to view the address with an ACTION_VIEW intent.
 */
package com.mirevel.baiguotong.modules.product_introduction

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityItourVideoBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat

class ITourVideoActivity : BaseBindingActivity<ActivityItourVideoBinding>() {

    /**
     * Set once in init; openLink receives them only through the listeners registered afterwards.
     */
    private lateinit var videoUrl: String
    private lateinit var linkUrl: String

    override fun createBinding(): ActivityItourVideoBinding {
        return ActivityItourVideoBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.iTourVideo)
        // Chinese variants such as "zh-CN" select the first address, every other language the
        // second.
        videoUrl = if (AppUtil.languageType.startsWith("zh")) {
            "https://www.bilibili.com/video/BV1aaaaaaaa3/?share_source=copy_web&vd_source=00000000000000000000000000000002"
        } else {
            "https://youtu.be/video000003"
        }
        linkUrl = if (AppUtil.languageType.startsWith("zh")) {
            "https://www.product-site.example/zh/service-video/"
        } else {
            "https://www.product-site.example/service-video/"
        }
        binding.iv1.setImageResource(R.mipmap.icon_plug_video)
        binding.tvName.text=getString(R.string.音视频翻译插件)
        // Each of the three resource strings lands on its own line.
        binding.tvContent.text=(getString(R.string.可以实时翻译在线视频)
                +"\n"
                +getString(R.string.适用场景视频会议在线视频)
                +"\n"
                +getString(R.string.点击下方链接下载开启你的翻译之旅))
        binding.tvLink.text=linkUrl
        // Overwrites the existing paint flags instead of adding underline to them.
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
