/*
 * Shows a list of User accounts as selectable buttons, each with an icon chosen from its field1
 * value and its userName as text. The adapter holds one selected position, and onBindViewHolder
 * styles each row from that position together with the selected row's field2 and each row's
 * status. A click on an allowed row moves the selection, redraws every row and reports the
 * position through onSelect. Setting the selection to -1 from outside greys all rows and removes
 * their click listeners.
 */
package com.mirevel.baiguotong.utils

import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.bean.User

class DialogSelectAdapter(
    var list: List<User>,
    private val onSelect: (Int) -> Unit,
) : RecyclerView.Adapter<DialogSelectAdapter.MyViewHolder>() {

    /**
     * Starts at 0, so the first row is highlighted until changed, and -1 makes nothing selectable.
     * Any other value must be a valid index, because binding reads list[selectedPosition].
     */
    private var selectedPosition: Int = 0  // 选中项的位置


    open class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.dialog_item_select, parent, false)
        return MyViewHolder(itemView)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row, since each row's styling depends on which row is selected, not only
        // on its own data.
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val flag=list[position].field1
        val btn_item = holder.itemView.findViewById<BLTextView>(R.id.btn_item)
        btn_item.text = list[position].userName
        // Unknown or null field1 values fall back to the email icon, the same one used for
        // "Lianxian".
        val drawable: Drawable? = when (flag) {
            "Wechat" -> {
                btn_item.context.getDrawable(R.drawable.wechat_1)
            }
            "QQ" -> {
                btn_item.context.getDrawable(R.drawable.qq_1)
            }
            "Apple" -> {
                btn_item.context.getDrawable(R.drawable.apple)
            }
            "Facebook" -> {
                btn_item.context.getDrawable(R.drawable.facebook_1)
            }
            "Lianxian" -> {
                btn_item.context.getDrawable(R.drawable.email_1)
            }
            "Google" -> {
                btn_item.context.getDrawable(R.drawable.google_1)
            }
            else -> {//默认为邮箱
                btn_item.context.getDrawable(R.drawable.email_1)
            }
        }
        btn_item.setCompoundDrawablesWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
        if (selectedPosition==-1){
            btn_item.setOnClickListener(null)
            btn_item.background = DrawableCreator.Builder()
                .setCornersRadius(Utils.dp2px(btn_item.context, 22f))
                .setStrokeColor(Color.parseColor("#dddddd"))
                .setStrokeWidth(Utils.dp2px(btn_item.context, 1f))
                .setSolidColor(Color.parseColor("#dddddd"))
                .build()
        }else{
            if (selectedPosition == position) {
                btn_item.background = DrawableCreator.Builder()
                    .setCornersRadius(Utils.dp2px(btn_item.context, 22f))
                    .setStrokeColor(Color.parseColor("#855BFF"))
                    .setStrokeWidth(Utils.dp2px(btn_item.context, 1f))
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .build()
            } else {
                // A non-selected row looks enabled only when the selected user's field2 is not "0"
                // and this row's status is neither "4" nor "5". For example, with selected field2
                // "1", a row with status "2" gets the light outline on white, while a row with
                // status "4" gets the grey fill.
                if (list[selectedPosition].field2!="0" && list[position].status!="4" && list[position].status!="5"){
                    btn_item.background = DrawableCreator.Builder()
                        .setCornersRadius(Utils.dp2px(btn_item.context, 22f))
                        .setStrokeColor(Color.parseColor("#1A9181B4"))
                        .setStrokeWidth(Utils.dp2px(btn_item.context, 1f))
                        .setSolidColor(Color.parseColor("#FFFFFF"))
                        .build()
                }else{
                    btn_item.background = DrawableCreator.Builder()
                        .setCornersRadius(Utils.dp2px(btn_item.context, 22f))
                        .setStrokeColor(Color.parseColor("#dddddd"))
                        .setStrokeWidth(Utils.dp2px(btn_item.context, 1f))
                        .setSolidColor(Color.parseColor("#dddddd"))
                        .build()
                }
            }
            // The same test as the styling is rechecked at click time, so a greyed row ignores
            // taps. The listener captures the position from this bind.
            btn_item.clickNoRepeat{
                if (list[selectedPosition].field2!="0" && list[position].status!="4" && list[position].status!="5"){
                    selectedPosition = position
                    notifyDataSetChanged()
                    onSelect.invoke(position)
                }
            }
        }


    }

    override fun getItemCount(): Int {
        return list.size;
    }
}
