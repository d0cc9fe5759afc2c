/*
 * A paged list adapter for posts that binds rows through `PostsViewHolder` and passes each row the
 * listener, speech language, row width, stick flag and host activity. Its diff callback compares
 * posts by `sequenceId` and sends a payload when only the like changes. It also records the
 * highest unmatched `sequenceId` in a shared value that is read through `updateItem`. `setName`
 * makes every bound post show a fixed name.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.databinding.ItemPostListBinding
import com.mirevel.baiguotong.modules.moment.model.Post
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.UserUtils

import javax.inject.Inject

class PostsAdapter @Inject constructor() :
    PagingDataAdapter<Post, PostsViewHolder>(DIFFCALLBACK) {
    /**
     * When non-empty, this value replaces the name of every post as it is bound.
     */
    private var name: String = ""
    private var activity: AppCompatActivity? = null
    private var listener: OnPagedItemClickListener<Post>? = null
    /**
     * Falls back to "zh-CN" when the current user's speech language is null or blank.
     */
    var imLang = UserUtils.getCurrent().imSpeechLang.let {
        if (it.isNullOrBlank()) {
            "zh-CN"
        } else {
            UserUtils.getCurrent().imSpeechLang
        }
    }
    /**
     * Screen width (the first value from `getScreenSize`) minus 4 dp, computed once when the
     * adapter is built.
     */
    var width =
        SystemUtil.getScreenSize(BaiGuoTongApplication.getInstance()).get(0) - SystemUtil.dp2px(
            BaiGuoTongApplication.getInstance(),
            4f
        )
    var needShowStick = true

    override fun onBindViewHolder(holder: PostsViewHolder, position: Int) {
        // Paging can return a null item, for example a placeholder; such a row is left unbound.
        val item = getItem(position) ?: return
        if (name.isNotEmpty()) {
            // This writes into the `Post` object itself, not a copy made here.
            item.name = name
        }

        // `setActivityTag` must be called before any row binds, or `activity!!` throws.
        holder.bindTo(item, listener, imLang, width, needShowStick, activity!!)
        holder.itemView.setOnClickListener { view ->
            listener?.onPagedItemClick(item, view.id)
        }
    }

    override fun onBindViewHolder(
        holder: PostsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the row is fully rebound. Otherwise the holder applies only the
        // payloads, such as a new like value. The item here may be null.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val item = getItem(position)
            holder.updatePayloads(payloads, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostsViewHolder {
        return PostsViewHolder(
            ItemPostListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Being an object, this callback and its `updateItem` are shared by every `PostsAdapter`
     * instance.
     */
    object DIFFCALLBACK : DiffUtil.ItemCallback<Post>() {
        /**
         * Starts at -1 and only increases, unless it is reset through the adapter's `updateItem`.
         */
        var updateItem = -1L

        // Remembers the highest sequence id among items that were not matched
        override fun areItemsTheSame(oldItem: Post, newItem: Post) =
            (oldItem.sequenceId == newItem.sequenceId).also {
                // Example: starting at -1, comparing old 5 with new 9 sets the value to 9; a later
                // mismatch with new 7 leaves it at 9.
                if (!it) {
                    if (newItem.sequenceId > updateItem) {
                        updateItem = newItem.sequenceId
                    }
                }
            }

        /**
         * `like` is not among the fields compared here, so a change in `like` alone counts as
         * unchanged content.
         */
        override fun areContentsTheSame(oldItem: Post, newItem: Post) =
            oldItem.avatar == newItem.avatar && oldItem.likeNumber == newItem.likeNumber && oldItem.commentsNumber == newItem.commentsNumber && oldItem.content == newItem.content && oldItem.translation == newItem.translation && oldItem.gender == newItem.gender && oldItem.imLang == newItem.imLang && oldItem.name == newItem.name && oldItem.time == newItem.time && oldItem.uid == newItem.uid && oldItem.moduleId == newItem.moduleId && oldItem.subModuleName == newItem.subModuleName && oldItem.media == newItem.media && oldItem.country == newItem.country && oldItem.filed1 == newItem.filed1 && oldItem.createTime == newItem.createTime && oldItem.lxPostsCommentList == newItem.lxPostsCommentList && oldItem.audioContent == newItem.audioContent && oldItem.audioTranslation == newItem.audioTranslation && oldItem.stick == newItem.stick && oldItem.collect == newItem.collect && oldItem.position == newItem.position && oldItem.openTranslation == newItem.openTranslation


        /**
         * Only a change in like (with its count) and nothing else produces a payload, which is the
         * new like value. Any other content change returns null, so the row is fully rebound.
         */
        override fun getChangePayload(oldItem: Post, newItem: Post): Any? {
            return if (oldItem.like == newItem.like || !sameExceptLike(oldItem, newItem)) {
                null
            } else {
                newItem.like
            }
        }

        private fun sameExceptLike(oldItem: Post, newItem: Post) =
            oldItem.avatar == newItem.avatar && oldItem.commentsNumber == newItem.commentsNumber && oldItem.content == newItem.content && oldItem.translation == newItem.translation && oldItem.gender == newItem.gender && oldItem.imLang == newItem.imLang && oldItem.name == newItem.name && oldItem.time == newItem.time && oldItem.uid == newItem.uid && oldItem.moduleId == newItem.moduleId && oldItem.subModuleName == newItem.subModuleName && oldItem.media == newItem.media && oldItem.country == newItem.country && oldItem.filed1 == newItem.filed1 && oldItem.createTime == newItem.createTime && oldItem.lxPostsCommentList == newItem.lxPostsCommentList && oldItem.audioContent == newItem.audioContent && oldItem.audioTranslation == newItem.audioTranslation && oldItem.stick == newItem.stick && oldItem.collect == newItem.collect && oldItem.position == newItem.position && oldItem.openTranslation == newItem.openTranslation
    }

    /**
     * Reads and writes the shared callback value, so callers can read the highest recorded id or
     * reset it.
     */
    var updateItem: Long
        get() = DIFFCALLBACK.updateItem
        set(value) {
            DIFFCALLBACK.updateItem = value
        }

    fun setName(name: String) {
        this.name = name
        // Rebinds every row so the new name override shows everywhere.
        notifyDataSetChanged()
    }

    fun setActivityTag(activity: AppCompatActivity) {
        this.activity = activity
    }

    fun setOnPostItemClickListener(listener: OnPagedItemClickListener<Post>?) {
        this.listener = listener
    }
}
