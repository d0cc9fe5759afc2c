/*
 * Lists four translation tools and opens the matching detail screen when one is tapped. init
 * builds the ToolBean list from string resources, hands it to the adapter, sets a vertical
 * LinearLayoutManager, and registers a click listener. The listener picks a screen by rebuilding
 * each title string and comparing it with the tapped item's title, so titles built for the list
 * and in the when branches must stay identical.
 */
package com.mirevel.baiguotong.modules.product_introduction

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityProductIntroductionBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.product_introduction.adapter.ProductIntroductionAdapter
import com.mirevel.baiguotong.modules.product_introduction.bean.ToolBean

class ProductIntroductionActivity : BaseBindingActivity<ActivityProductIntroductionBinding>() {

    private lateinit var adapter: ProductIntroductionAdapter

    /**
     * The click listener indexes this list with the position the adapter reports, so it must hold
     * the same entries in the same order as the adapter.
     */
    private val list = ArrayList<ToolBean>()
    override fun createBinding() = ActivityProductIntroductionBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(R.string.新PC端插件)
        list.add(ToolBean(getString(R.string.PC端iTourtranslator), R.mipmap.icon_plug_icon))
        // The title joins the plugin name, a colon, a line break and the description, as
        // "<name>:\n<description>", and the matching click branch rebuilds exactly this text.
        list.add(ToolBean(getString(R.string.音视频翻译插件) + ":" + "\n" + getString(R.string.iTourVideoTranslation), R.mipmap.icon_plug_video))
        list.add(ToolBean(getString(R.string.文本翻译插件) + ":" + "\n" + getString(R.string.iTourChatTranslation), R.mipmap.icon_plug_chat))
        list.add(ToolBean(getString(R.string.视频字幕翻译) + ":" + "\n" + getString(R.string.自动给视频加字幕可双语), R.mipmap.icon_plug_subti))
        adapter = ProductIntroductionAdapter()
        adapter.setList(list)
        binding.rcv.layoutManager = LinearLayoutManager(this)
        binding.rcv.adapter = adapter
        // A tapped title that matches no branch starts nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            when (list[position].title) {
                // The first entry's title is the bare string with no colon or line break, unlike
                // the other three.
                getString(R.string.PC端iTourtranslator) -> startActivity(Intent(this, PcActivity::class.java))
                getString(R.string.音视频翻译插件) + ":" + "\n" + getString(R.string.iTourVideoTranslation) -> startActivity(
                    Intent(
                        this,
                        ITourVideoActivity::class.java
                    )
                )

                getString(R.string.文本翻译插件) + ":" + "\n" + getString(R.string.iTourChatTranslation) -> startActivity(
                    Intent(
                        this,
                        ITourChatActivity::class.java
                    )
                )

                getString(R.string.视频字幕翻译) + ":" + "\n" + getString(R.string.自动给视频加字幕可双语) -> startActivity(
                    Intent(
                        this,
                        ITourSubtiActivity::class.java
                    )
                )
            }
        }
    }
}
