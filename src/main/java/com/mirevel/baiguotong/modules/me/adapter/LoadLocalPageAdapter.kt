/*
 * Pages local media items into a grid where each row shows a rounded thumbnail, an optional tag
 * and a select icon, and forwards taps to a PageSourceClickItem listener. The isModifyHead flag
 * switches between two modes. When it is false, the select icon is visible and tapping it reports
 * through onclickItem. When it is true, the icon is hidden and tapping the whole row reports
 * through onClickItemView. In both modes the size is first checked through sourceLength, and items
 * over the limit only show a toast.
 */
package com.mirevel.baiguotong.modules.me.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ItemLocalSourceSkinListBinding
import com.mirevel.baiguotong.modules.me.PageSourceClickItem
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil

import java.io.File

import javax.inject.Inject

class LoadLocalPageAdapter @Inject constructor() :
    PagingDataAdapter<LocalSourceBean, BaseViewHolder>(DIFFCALLBACK) {

    /**
     * Rows are matched by sourceId. Content counts as changed only when the id, sourceUrl or
     * sourceName differs, so a change limited to isSelect or fileType does not rebind the row
     * through the diff.
     */
    object DIFFCALLBACK : DiffUtil.ItemCallback<LocalSourceBean>() {
        override fun areItemsTheSame(oldItem: LocalSourceBean, newItem: LocalSourceBean): Boolean {
            return oldItem.sourceId == newItem.sourceId
        }

        override fun areContentsTheSame(oldItem: LocalSourceBean, newItem: LocalSourceBean): Boolean {
            return oldItem.sourceId == newItem.sourceId &&
                    oldItem.sourceUrl == newItem.sourceUrl &&
                    oldItem.sourceName == newItem.sourceName
        }

    }

    private var clickListener: PageSourceClickItem<LocalSourceBean>? = null

    private var isModifyHead = false

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // getItem returns null for a placeholder while a page is loading, and such a row gets no
        // binding at all.
        getItem(position)?.let { item ->
            Glide.with(holder.itemView.context)
                .load(
                    if (item.sourceUrl?.startsWith("content://media") == true) Uri.parse(item.sourceUrl)
                    else item.sourceUrl
                )
                .error(R.drawable.bg_rectangle_radius_gray_5dp)
                .placeholder(R.drawable.bg_rectangle_radius_gray_5dp)
                .transform(
                    CenterCrop(),
                    RoundedCorners(SystemUtil.dp2px(holder.itemView.context, 5F))
                )
                .into(holder.getView<ImageView>(R.id.ivImage))
            // The tag is visible only when fileType equals 3, and the select icon is hidden
            // whenever isModifyHead is true.
            holder.setGone(R.id.videoTag, item.fileType != 3)
            holder.setGone(R.id.ivSelect, isModifyHead)
            holder.itemView.findViewById<ImageView>(R.id.ivSelect).isSelected = item.isSelect
            holder.itemView.findViewById<ImageView>(R.id.ivSelect).setOnClickListener {
                if (!isModifyHead) {
                    // The limit is 31457280 bytes, which is 30 × 1024 × 1024. A file of exactly
                    // that size passes, and a null URL or a size of -1 from sourceLength also goes
                    // through to the listener.
                    val sourceUrl = item.sourceUrl
                    // Files larger than 30 MB are rejected
                    if (sourceUrl != null && sourceLength(it.context, sourceUrl) > 31457280L
                    ) {
                        ToastUtil.showLong(it.context, it.context.getString(R.string.文件大小不能超过).format("30M"))
                    } else {
                        // The position passed on is the one captured when the row was bound, not
                        // one read again at click time.
                        clickListener?.onclickItem(it, position, item)
                    }
                }
            }
            // In modify mode the whole row is the tap target, and the same size rule applies
            // before onClickItemView is called.
            holder.itemView.setOnClickListener {
                if (isModifyHead) {
                    val sourceUrl = item.sourceUrl
                    // Files larger than 30 MB are rejected
                    if (sourceUrl != null && sourceLength(it.context, sourceUrl) > 31457280L
                    ) {
                        ToastUtil.showLong(it.context, it.context.getString(R.string.文件大小不能超过).format("30M"))
                    } else {
                        clickListener?.onClickItemView(position, item)
                    }
                }
            }
        }
    }

    /**
     * The binding only inflates the layout. Its root is wrapped in a BaseViewHolder, and child
     * views are then looked up by id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflate = ItemLocalSourceSkinListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BaseViewHolder(inflate.root)
    }

    private fun sourceLength(context: Context, sourceUrl: String): Long {
        if (sourceUrl.startsWith("content://")) {
            return try {
                // The descriptor is closed by use. A null descriptor, a descriptor reporting
                // unknown length or any exception all give -1.
                context.contentResolver.openAssetFileDescriptor(Uri.parse(sourceUrl), "r")
                    ?.use { it.length } ?: -1L
            } catch (e: Exception) {
                -1L
            }
        }
        val file = File(sourceUrl)
        return if (file.exists() && file.isFile) file.length() else -1L
    }

    fun setClickItem(clickListener: PageSourceClickItem<LocalSourceBean>) {
        this.clickListener = clickListener
    }

    /**
     * The value is only stored. Rows already on screen keep their select-icon visibility until
     * they are rebound, but click routing follows the new value at once because the handlers read
     * the field when tapped.
     */
    fun setIsModifyHead(isModify: Boolean) {
        isModifyHead = isModify
    }
}
