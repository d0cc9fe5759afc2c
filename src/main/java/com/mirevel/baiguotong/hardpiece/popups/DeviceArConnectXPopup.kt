/*
 * Bottom sheet with a single next button, reached after a type 0 binding. Tapping the button
 * dismisses this sheet and opens DeviceSettingConnectXPopup anchored to the tapped view. The next
 * sheet always gets type 0, whatever type this sheet was built with.
 */
package com.mirevel.baiguotong.hardpiece.popups

import android.content.Context
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.mirevel.baiguotong.R

class DeviceArConnectXPopup constructor(context: Context,private val type: Int): BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.item_xpopu_device_ar_connect_view
    private lateinit var tvNext:TextView

    override fun onCreate() {
        super.onCreate()
        initView()
    }
    private fun initView(){
        tvNext = findViewById(R.id.tv_next)
        tvNext.setOnClickListener {
            // Dismisses first, so this sheet closes before the settings sheet is shown on top.
            smartDismiss()
          showArPariDialog(it,0)
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 85% of app height, e.g. 2000 px gives 1700 px.
        return (XPopupUtils.getAppHeight(context) * .85f).toInt()
    }
    private fun showArPariDialog(view: View,type:Int){
        XPopup.Builder(context).watchView(view).atView(view)
            .asCustom(DeviceSettingConnectXPopup(context,type))
            .show()
    }
}
