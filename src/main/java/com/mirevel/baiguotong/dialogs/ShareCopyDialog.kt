/*
 * Centered popup that shows a share link and, when copy is tapped, passes the link to
 * SystemUtil.copy, shows a custom short toast and closes itself.
 */
package com.mirevel.baiguotong.dialogs

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.lxj.xpopup.core.CenterPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.SystemUtil

class ShareCopyDialog(private val context: Context, var shareLink: String) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // Both views come from item_center_copy, which the popup inflates before onCreate runs.
        val tv_link= findViewById<TextView>(R.id.tv_link)
        val tv_copy= findViewById<TextView>(R.id.tv_copy)
        tv_link.text=shareLink
        tv_copy.setOnClickListener {
            SystemUtil.copy(shareLink)
            // The toast's look comes entirely from item_toast; it sits at the bottom, offset 100
            // pixels upward.
            val view = LayoutInflater.from(context).inflate(R.layout.item_toast, null)
            val toast = Toast(context)
            toast.view = view
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.BOTTOM, 0,100)
            toast.show()
            // 关闭对话框
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
      return R.layout.item_center_copy
    }



}
