/*
 * Bottom popup that shows a share link. Tapping the tips text dismisses it, and a long press on
 * the link shows a toast with the copied-text string and consumes the press.
 */
package com.mirevel.baiguotong.dialogs

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil

class BottomCopyDialog(context: Context, shareLink: String) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_copy_bottom
    }

    private var context: Context = context
    var shareLink = shareLink


    override fun onCreate() {
        super.onCreate()
        val tvLink = findViewById<TextView>(R.id.tv_link)
        val tvTips = findViewById<TextView>(R.id.tv_tips)
        // The text is set once here, so a later change to shareLink is not shown.
        tvLink.text = shareLink
        tvTips.setOnClickListener { dismiss() }
        tvLink.setOnLongClickListener {
            ToastUtil.showLong(
                context,
                context?.getString(R.string.已复制)
            )
            true
        }
    }
}
