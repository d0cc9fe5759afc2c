/*
 * Fills one collection row from a Post. Text fields, avatar and time are set directly, and the
 * country flag is loaded from a URL built on the configured gateway. The media field, a JSON
 * string, is parsed into PostMedia to show the first picture, a count badge and an audio view.
 * Because holders are reused, the name and all media views are reset before the post's own values
 * are applied.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.core.extension.checkContent
import com.mirevel.baiguotong.core.extension.loadFromUrl
import com.mirevel.baiguotong.core.extension.showTime
import com.mirevel.baiguotong.databinding.ItemCollectionListBinding
import com.mirevel.baiguotong.modules.moment.model.PicBean
import com.mirevel.baiguotong.modules.moment.model.Post
import com.mirevel.baiguotong.modules.moment.model.PostMedia
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.ImageUtils
import com.mirevel.baiguotong.utils.SystemUtil
import java.util.Locale

class CollectionViewHolder(val binding:ItemCollectionListBinding) :RecyclerView.ViewHolder(binding.root) {

    fun bindTo(post: Post?) {
        if(post == null) return
        // Cleared first so a post with a null name shows no name instead of the previous row's.
        binding.tvName.text = null
        post.name?.let {
            var name = it
            name = if (SystemUtil.isMobile(name) || SystemUtil.isEmail(name)) name.substring(0, 4) + "****" + name.substring(
                name.length - 3
            )
            else name
            binding.tvName.text = name
        }
        binding.tvLang.text = post.imLang

        ImageUtils.showHeadImage(
            binding.ivAvatar.context,
            post.avatar,
            post.name,
            binding.ivAvatar
        )
        showTime(binding.tvTime, post.time)

        binding.tvContent.text = post.content
        checkContent(binding.tvContent)

        // A missing country falls back to CN. The code is uppercased, so jp loads the gateway URL
        // ending in iTourUser/static/country/JP.png.
        val country = (post.country ?: "CN")
        val gateWay = Config.getGateWay()
        val countryUrl =
            gateWay + "iTourUser/static/country/" + country.uppercase(Locale.getDefault()) + ".png"

        loadFromUrl(binding.imgCountry, countryUrl)

        // Hidden up front so a recycled row does not keep the previous post's picture, count badge
        // or audio.
        binding.ivPic.visibility = View.GONE
        binding.tvPicNum.visibility = View.GONE
        binding.audioCV.visibility = View.GONE

        post.media?.let {
            // Empty media or "{}" returns here, so the picture, count and audio views stay hidden
            // for this post.
            if(it.isEmpty() || it == "{}")return
            try {
                // If parsing or any later step throws, the error is printed and each view keeps
                // the visibility it had at the moment of failure.
                val media = JSONObject.parseObject(it, PostMedia::class.java)
                binding.ivPic.visibility = if(media.pics?.isNotEmpty() == true) View.VISIBLE else View.GONE
                val picUrls: MutableList<PicBean> = ArrayList()
                // Empty pieces are dropped, so pics of a.jpg;;b.jpg; gives two entries, loads
                // a.jpg and sets the badge to +2. A single picture shows no badge.
                media.pics?.split(";")?.forEach { url -> if(url.isNotEmpty()) picUrls.add(PicBean(url, -1)) }
                val size = picUrls.size
                if(size > 1) binding.tvPicNum.text = "+$size"

                binding.ivPic.visibility = if(size > 0) View.VISIBLE else View.GONE
                if(size > 0){
                    picUrls[0].url?.let { url ->
                        loadFromUrl(binding.ivPic, url)
                    }
                }
                binding.tvPicNum.visibility = if(size > 1) View.VISIBLE else View.GONE

                // setUrl runs even when audio is null or empty; in that case the view is only
                // hidden.
                binding.audioCV.visibility = if(media.audio?.isNotEmpty() == true) View.VISIBLE else View.GONE
                binding.audioCV.setUrl(media.audio)

            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}
