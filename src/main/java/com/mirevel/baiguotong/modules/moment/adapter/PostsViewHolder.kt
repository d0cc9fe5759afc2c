/*
 * Binds one feed post into a list row: author, language, time, text and its optional translation,
 * likes, comments, location, country flag, and any images or audio. bindTo is the full bind: it
 * hides the media views and then calls doPics, which parses the post's media JSON to fill an image
 * grid and an audio card. Taps on direct children of the root, comment items and audio events all
 * go to the one OnPagedItemClickListener with the post and a view id, so the caller tells actions
 * apart by id. updatePayloads is a partial rebind that refreshes only the like state and count.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.checkContent
import com.mirevel.baiguotong.core.extension.showTime
import com.mirevel.baiguotong.databinding.ItemPostListBinding
import com.mirevel.baiguotong.modules.moment.model.PicBean
import com.mirevel.baiguotong.modules.moment.model.Post
import com.mirevel.baiguotong.modules.moment.model.PostMedia
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.ImageUtils
import com.mirevel.baiguotong.utils.SystemUtil
import java.util.Locale

class PostsViewHolder(val binding: ItemPostListBinding) :
    RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bindTo(
        post: Post?,
        listener: OnPagedItemClickListener<Post>?,
        imLan: String,
        width: Int,
        needShowStick: Boolean,
        activity: AppCompatActivity
    ) {
        // A null post leaves the row showing whatever it was last bound to.
        if (post == null) return
        // Only direct children of the root get this listener, and each tap reports the tapped
        // child's own id.
        binding.root.children.forEach { v ->
            v.setOnClickListener {
                if (it.id == R.id.img_translate) {
                    // Tapping translate with no translation yet sets isLoading on the Post itself,
                    // so a later rebind keeps the spinner visible until a translation arrives.
                    if (post.translation.isNullOrEmpty()) {
                        post.isLoading = true
                        binding.skv.visibility = View.VISIBLE
                    }
                }
                listener?.onPagedItemClick(post, it.id)
            }
        }
        // Phone numbers and e-mail addresses are shown masked
        binding.tvName.text = post.name?.let {
            if (SystemUtil.isMobile(it) || SystemUtil.isEmail(it)) {
                // Keeps the first four and last three characters, e.g. "abcdefghijk" becomes
                // "abcd****ijk".
                it.substring(0, 4) + "****" + it.substring(it.length - 3)
            } else it
        }
        binding.tvLang.text = post.imLang
        binding.tvTime.showTime(post.time)
        // The translate icon shows only when the post's language differs from the viewer's
        // language and there is text to translate.
        binding.imgTranslate.isVisible = post.imLang != imLan && !post.content.isNullOrEmpty()
        binding.tvContent.initWidth(width)
        binding.tvContent.maxLines = 5
        binding.tvContent.setOriginalText(post.subModuleName, post.content)
        binding.tvStick.isVisible = post.stick > 0 && needShowStick
        binding.tvContent.checkContent()
        binding.tvTranslation.initWidth(width)
        binding.tvTranslation.maxLines = 5
        binding.tvTranslation.setOriginalText(post.subModuleName, post.translation)
        binding.tvTranslation.isVisible = post.imLang != imLan
        binding.tvTranslation.isVisible = post.translation?.isNotBlank() == true
        binding.divider.isVisible = post.translation?.isNotBlank() == true

        // The toggle appears whenever a translation is shown; openTranslation picks between
        // expanded (translation and divider visible) and collapsed (both hidden), and it also
        // picks the toggle's label.
        if (binding.tvTranslation.isVisible) {
            binding.tvOpenTranslation.isVisible = true
            if (post.openTranslation) {
                binding.divider.isVisible = true
                binding.tvOpenTranslation.text = binding.tvOpenTranslation.context.getString(R.string.收起翻译)
            } else {
                binding.tvTranslation.isVisible = false
                binding.divider.isVisible = false
                binding.tvOpenTranslation.text = binding.tvOpenTranslation.context.getString(R.string.查看翻译)
            }
        } else {
            binding.tvOpenTranslation.isVisible = false
        }
        // The spinner shows only while a request is marked loading and no translation has come
        // back yet.
        binding.skv.visibility =
            if (post.translation.isNullOrEmpty() && post.isLoading) View.VISIBLE else View.GONE
        binding.tvLike.text = post.likeNumber.toString()
        binding.tvLike.isSelected = post.like
        binding.tvComment.text = post.commentsNumber.toString()
        // Only the first "/"-separated part is shown, e.g. "Paris/France" shows "Paris"; a null
        // position gives null text.
        binding.tvPois.text = post.position?.split("/")?.let {
            if (post?.position != null) it[0] else null
        }
        binding.tvPois.checkContent()
        // Media views are hidden first so a recycled row does not keep the previous post's images
        // or audio; doPics shows them again only when this post has them.
        binding.audioCV.isVisible = false
        binding.rcvImg.isVisible = false
        doPics(binding, listener, post, activity)
        // "See all" appears only for more than three comments, and the comment list and its
        // divider hide when there are none.
        binding.tvLookAll.isVisible = post.commentsNumber > 3
        binding.divider1.isVisible = post.commentsNumber != 0
        binding.rcvComment.isVisible = post.commentsNumber != 0
        ImageUtils.showHeadImage(
            binding.ivAvatar.context,
            post.avatar,
            post.name,
            binding.ivAvatar
        )

        // A null or empty country hides the flag; otherwise the upper-cased code names the image,
        // with a transparent drawable shown while loading and on failure.
        if (post.country.isNullOrEmpty()) {
            binding.imgCountry.isVisible = false
        } else {
            binding.imgCountry.isVisible = true
            val country = post.country ?: "CN"
            Glide.with(binding.imgCountry.context)
                .load("${Config.getGateWay()}iTourUser/static/country/${country.uppercase(Locale.getDefault())}.png")
                .placeholder(R.drawable.transparent)
                .error(R.drawable.transparent)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgCountry)
        }

        // When the comment list is null, the previous adapter is detached from rcvComment.
        if (post.lxPostsCommentList == null) binding.rcvComment.adapter = null
        // A new PostCommentAdapter is made on each bind, and a tap on any comment reports
        // rcvComment's id rather than the comment's position.
        post.lxPostsCommentList?.let {
            val adapter = PostCommentAdapter()
            binding.rcvComment.adapter = adapter
            adapter.setList(post.lxPostsCommentList)
            adapter.setOnItemClickListener { adapter, view, position ->
                listener?.onPagedItemClick(post, binding.rcvComment.id)
            }
        }

        Log.e("TAG", "bindTo: ${binding.divider.isVisible}  ${binding.divider.visibility == View.GONE}"  )
    }

    /**
     * Returns without changes for a null post, null or empty media, or "{}". The media string is
     * parsed with fastjson into PostMedia. Any exception while parsing or binding is printed, and
     * views not yet set stay as bindTo left them, with the image grid and audio card hidden.
     */
    private fun doPics(
        binding: ItemPostListBinding,
        listener: OnPagedItemClickListener<Post>?,
        post: Post?,
        activity: AppCompatActivity
    ) {
        post?.let {
            post.media?.let { media ->
                if (media.isEmpty() || media == "{}") return
                try {
                    val postMedia =  JSONObject.parseObject(media,PostMedia::class.java)

                    // The grid shows only when the pics string is non-empty.
                    binding.rcvImg.isVisible = !postMedia.pics.isNullOrEmpty() && postMedia.pics!!.isNotEmpty()
                    val picAdapter = PicAdapter()
                    binding.rcvImg.adapter= picAdapter
                    binding.rcvImg.layoutManager = GridLayoutManager(binding.root.context,3)
                    val pics = mutableListOf<PicBean>()
                    // Pics is a ";"-separated list with empty parts dropped, e.g. "a.jpg;b.jpg;"
                    // gives two entries.
                    postMedia.pics?.split(";")?.forEach {
                        if (it.isNotEmpty() ) pics.add(PicBean(it,-1))
                    }
                    picAdapter.setList(pics)
                    // On a child tap, the URLs of all pictures are collected, and entries with a
                    // null URL are skipped. The position is checked against that list before
                    // opening the full-screen viewer. The viewer is anchored to the tapped view,
                    // which is cast to ImageView, and it offers a save button.
                    picAdapter.setOnItemChildClickListener { _, view, position ->
                        val urls: MutableList<String> = mutableListOf()
                        picAdapter.data.forEach { pic ->
                            pic?.url?.let { urls.add(it) }
                        }
                        if (urls.isNotEmpty() && position < urls.size) {
                            XPopup.Builder(binding.root.context)
                                .watchView(view)
                                .atView(view)
                                .asImageViewer(
                                    (view as ImageView),
                                    position,
                                    urls.toList(),
                                    null,
                                    SmartGlideImageLoader()
                                ).isShowSaveButton(true)
                                .show()

                        }
                    }

                    // The audio card shows only with an audio URL, while the transcript with its
                    // divider and the translation line each show whenever their own text is
                    // non-empty.
                    binding.audioCV.isVisible = !postMedia.audio.isNullOrEmpty() && postMedia.audio!!.isNotEmpty()
                    val hasContent = post.audioContent?.isNotEmpty() == true
                    binding.audioCV.binding.tvAudioContent.isVisible = hasContent
                    binding.audioCV.binding.divider11.isVisible = hasContent
                    val hasTrans =  post.audioTranslation?.isNotEmpty() == true
                    binding.audioCV.binding.tvAudioTranslation.isVisible = hasTrans
                    binding.audioCV.setContent(post.audioContent,post.audioTranslation)
                    binding.audioCV.setUrl(postMedia.audio)
                    // Audio card events are passed on as this post with the reported view id, and
                    // the string item is not passed on.
                    binding.audioCV.setAudioContentListener(object :
                        OnPagedItemClickListener<String> {
                        override fun onPagedItemClick(item: String, viewId: Int) {
                            listener?.onPagedItemClick(post, viewId)
                        }
                    })

                    // A long press reports the audio card's id and returns true, so the press goes
                    // no further.
                    binding.audioCV.setOnLongClickListener {
                        listener?.onPagedItemClick(post,binding.audioCV.id)
                        true
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()

                }

            }

        }
    }

    /**
     * The first payload is read as the Boolean like state. If it is missing or not a Boolean, the
     * resulting exception is caught and the like is shown unselected. The count always comes from
     * the post.
     */
    fun updatePayloads(payloads: List<Any>, post: Post?) {
        try {
            binding.tvLike.isSelected = payloads[0] as Boolean
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            binding.tvLike.isSelected = false
        }
        binding.tvLike.text = post?.likeNumber.toString()
    }
}
