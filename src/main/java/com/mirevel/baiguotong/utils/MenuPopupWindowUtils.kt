/*
 * Builds a drop-down PopupWindow under an anchor view, holding a RecyclerView list of either plain
 * text entries or SettingBean entries with icons. Both public functions fill their adapter and
 * hand it to show, which inflates the layout, wires the click and displays the window. The caller
 * gets the shown window back and may dismiss it.
 */
package com.mirevel.baiguotong.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mirevel.baiguotong.databinding.PpwMenuListBinding
import com.mirevel.baiguotong.modules.adapter.MenuListAdapter
import com.mirevel.baiguotong.user.adapter.UserSameSettingAdapter
import com.mirevel.baiguotong.user.bean.SettingBean

/**
 * Drop-down menus under a title-bar button; choosing an entry closes the menu first.
 */
object MenuPopupWindowUtils {

    @JvmStatic
    fun getMenuPopupWindowAtLocation(anchor: View, items: List<String>, listener: OnItemClickListener): PopupWindow {
        val adapter = MenuListAdapter()
        adapter.setList(items)
        return show(anchor, adapter, listener)
    }

    /**
     * As getMenuPopupWindowAtLocation, with an icon before each title.
     */
    @JvmStatic
    fun getMenuPopupImageWindowAtLocation(
        anchor: View,
        items: List<SettingBean>,
        popupItemListener: OnItemClickListener
    ): PopupWindow {
        val adapter = UserSameSettingAdapter()
        adapter.setList(items)
        return show(anchor, adapter, popupItemListener)
    }

    private fun show(anchor: View, adapter: BaseQuickAdapter<*, *>, listener: OnItemClickListener): PopupWindow {
        val binding = PpwMenuListBinding.inflate(LayoutInflater.from(anchor.context))
        // The window is focusable (last argument true) and has a transparent background with
        // outside touch enabled, so a tap outside it or Back closes the menu.
        val window = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.isOutsideTouchable = true
        binding.mRcv.layoutManager = LinearLayoutManager(anchor.context)
        binding.mRcv.adapter = adapter
        // The click is wrapped so the window is dismissed before the caller's listener runs; the
        // adapter, view and position are passed on unchanged.
        adapter.setOnItemClickListener { a, view, position ->
            window.dismiss()
            listener.onItemClick(a, view, position)
        }
        window.showAsDropDown(anchor)
        return window
    }
}
