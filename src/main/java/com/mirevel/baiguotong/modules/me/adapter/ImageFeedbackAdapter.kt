/*
 * Shows a grid of picked images followed by an optional add tile, with at most maxSize rows in
 * total. The list passed in is shared and changed in place. A marker entry is appended whenever
 * fewer than maxSize items are present, and getItemViewType tells the two row kinds apart by that
 * marker's sourceName. Tapping a photo removes it and restores the add tile. Tapping the add tile
 * only calls onClickAdd, so new photos reach the list only through setPhotos.
 */
package com.mirevel.baiguotong.modules.me.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat

class ImageFeedbackAdapter(
    val meidas: MutableList<LocalSourceBean>, val maxSize: Int = 5,
    private val onClickAdd: () -> Unit
) : RecyclerView.Adapter<ImageFeedbackAdapter.MyViewHolder>() {
    companion object {
        private const val DISPLAY = 0
        private const val ADD = 1
    }

    /**
     * One marker instance is reused for every append, and only its sourceName matters for deciding
     * the row type.
     */
    private var addBean = LocalSourceBean()

    init {
        addBean.sourceName = "localAdd"
        // With maxSize 5 and three photos passed in, the list becomes four rows with the add tile
        // last; with five photos no tile is added.
        if (meidas.size < maxSize) {
            meidas.add(addBean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The add row and the photo rows use different layouts, chosen from the type that
        // getItemViewType returns.
        val layout = if (viewType == ADD) R.layout.foot_img else R.layout.item_feedback
        var view = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (getItemViewType(position) == DISPLAY) {
            val bean = meidas[position]
            Glide.with(holder.img.context)
                .load(
                    if (bean.sourceUrl?.startsWith("content://media") == true) Uri.parse(bean.sourceUrl)
                    else bean.sourceUrl
                )
                .error(R.drawable.bg_rectangle_radius_gray_5dp)
                .placeholder(R.drawable.bg_rectangle_radius_gray_5dp)
                .into(holder.img)
            // The position captured at bind time is used here, and every list change in this class
            // calls notifyDataSetChanged so that rows are rebound with fresh positions.
            holder.rlDisplay.clickNoRepeat {
                deletePhotos(position)
            }
        } else {
            holder.ivAdd.clickNoRepeat {
                onClickAdd.invoke()
            }
        }
    }

    override fun getItemCount() = meidas.size

    override fun getItemViewType(position: Int): Int {
        // A real photo whose sourceName were "localAdd" would also be drawn as the add tile.
        return if (meidas[position].sourceName == "localAdd") ADD else DISPLAY
    }

    fun setPhotos(list: List<LocalSourceBean>) {
        meidas.clear()
        meidas.addAll(list)
        if (meidas.size < maxSize) {
            meidas.add(addBean)
        }
        notifyDataSetChanged()
    }

    private fun deletePhotos(position: Int) {
        // After the photo is removed, the tile is appended again if the list was full without it.
        // For example, five photos at maxSize 5 become four photos plus the tile.
        meidas.remove(meidas[position])
        if (meidas.last().sourceName != "localAdd") {
            meidas.add(addBean)
        }
        notifyDataSetChanged()
    }

    /**
     * Every property has a non-null type, so both foot_img and item_feedback must contain all four
     * ids. If one is missing, the holder throws when it is created.
     */
    open class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rlDisplay: RelativeLayout = itemView.findViewById(R.id.rlDisplay)
        var img: ImageView = itemView.findViewById(R.id.img)
        var iv_delete: ImageView = itemView.findViewById(R.id.iv_delete)
        var ivAdd: ImageView = itemView.findViewById(R.id.ivAdd)
    }
}
