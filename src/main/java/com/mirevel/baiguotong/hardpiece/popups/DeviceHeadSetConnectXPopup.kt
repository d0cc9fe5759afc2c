/*
 * Bottom sheet for connecting a headset, shown after a type 1 binding when Bluetooth is not
 * already connected. Its single next button dismisses this sheet and opens
 * DeviceSettingConnectXPopup anchored to the button, passing type 1. The type given to this
 * sheet's constructor is not read. Height is capped at 85% of the app height.
 */
package com.mirevel.baiguotong.hardpiece.popups

import android.content.Context
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.mirevel.baiguotong.R

//连接耳机弹窗
class DeviceHeadSetConnectXPopup constructor(context: Context,private val type:Int): BottomPopupView(context)  {

    override fun getImplLayoutId(): Int = R.layout.item_xpopu_device_headset_connect_view
    private lateinit var tvNext:TextView


    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView(){
        tvNext = findViewById(R.id.tv_next)

        tvNext.setOnClickListener {
            // Dismisses first, so only the settings sheet stays on screen.
            smartDismiss()
            showArPariDialog(it,1)
        }
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getAppHeight(context) * .85f).toInt()
    }
    /**
     * Despite its name, this always builds a DeviceSettingConnectXPopup with the type it is
     * passed.
     */
    private fun showArPariDialog(view: View, type:Int){
        XPopup.Builder(context).watchView(view).atView(view)
            .asCustom(DeviceSettingConnectXPopup(context,type))
            .show()
    }
}
