/*
 * Renders a grid of icon-and-label cells from a map of label to drawable resource id, in the map's
 * insertion order, and reports the tapped label to onItemClick.
 */
package com.mirevel.baiguotong.modules.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
import java.util.LinkedHashMap

class PopwindowGridAdapter(private var map: LinkedHashMap<String, Int>, private val onItemClick: (String) -> Unit) :
    RecyclerView.Adapter<PopwindowGridAdapter.MyViewHolder>() {

    open class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return object : MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_popwindow_grid, parent, false)) {}
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.iv_icon).apply {
            // Position indexes the map's values and keys lists, which follow the same insertion
            // order, so each icon stays paired with its label.
            setImageResource(map.values.toList()[position])
        }
        holder.itemView.findViewById<TextView>(R.id.tv_name).apply {
            text = map.keys.toList()[position]
        }
        holder.itemView.clickNoRepeat(500) {
            // The callback gets the label, not the icon id or the position.
            onItemClick.invoke(map.keys.toList()[position])
        }
    }

    override fun getItemCount(): Int {
        return map.size
    }
}
