/*
 * Collects menu entries as string resource ids paired with listeners. Each show inflates a fresh
 * layout that lists them in a horizontal RecyclerView. The layout is measured before placement,
 * because its height decides whether it goes above or below targetView in window coordinates.
 * Clicking an entry maps the adapter position back to items, dismisses the popup and then runs the
 * listener, and both dismiss and a new show drop the previous window.
 */
package com.mirevel.baiguotong.modules.selecttexthelper

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.databinding.ItemSelectTextPopBinding
import com.mirevel.baiguotong.databinding.PopOperateBinding

/**
 * A row of menu items shown above (or, without room, below) a view; an item closes the menu and
 * runs its listener. With isText the arrow points at the text.
 */
class CustomPop(private val context: Context, private val targetView: View, private val isText: Boolean) {
    private val items = ArrayList<Pair<Int, onSeparateItemClickListener>>()
    private var window: PopupWindow? = null

    fun interface onSeparateItemClickListener {
        fun onClick()
    }

    /**
     * Returns this so calls can be chained. Items added while the menu is shown appear only at the
     * next show, since the adapter receives a mapped copy of the list.
     */
    fun addItem(textRes: Int, listener: onSeparateItemClickListener): CustomPop {
        items.add(textRes to listener)
        return this
    }

    val isShowing: Boolean
        get() = window?.isShowing == true

    fun show() {
        dismiss()
        val binding = PopOperateBinding.inflate(LayoutInflater.from(context))
        binding.rvContent.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvContent.adapter = PopItemAdapter(items.map { it.first }) { position ->
            dismiss()
            items[position].second.onClick()
        }
        val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        popup.setBackgroundDrawable(ColorDrawable(0))
        popup.isOutsideTouchable = true
        // UNSPECIFIED lets the layout report its natural size, which is needed before showing
        // because the vertical position depends on measuredHeight.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        targetView.getLocationInWindow(location)
        // Example: a target top at y=300 and a menu height of 120 give 180 > 0, so the menu is
        // placed at y=180. With the target at y=100 the result is negative, and the menu goes
        // below at 100 plus the target's height.
        val above = location[1] - binding.root.measuredHeight > 0
        binding.ivArrow.visibility = if (isText && above) View.VISIBLE else View.GONE
        binding.ivArrowUp.visibility = if (isText && !above) View.VISIBLE else View.GONE
        val y = if (above) location[1] - binding.root.measuredHeight else location[1] + targetView.height
        popup.showAtLocation(targetView, Gravity.NO_GRAVITY, location[0], y)
        window = popup
    }

    fun dismiss() {
        window?.dismiss()
        window = null
    }

    internal class PopItemAdapter(private val texts: List<Int>, private val onItem: (Int) -> Unit) :
        RecyclerView.Adapter<PopItemAdapter.Holder>() {
        class Holder(val binding: ItemSelectTextPopBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemSelectTextPopBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = texts.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.tvPopFunc.setText(texts[position])
            holder.binding.ivPopIcon.visibility = View.GONE
            // The position is read when the click happens rather than captured at bind time, so it
            // follows the holder's current place in the list.
            holder.binding.llPopItem.setOnClickListener { onItem(holder.bindingAdapterPosition) }
        }
    }
}
