/*
 * Shows a bottom sheet that offers two actions: open the system Bluetooth settings, or return to a
 * pairing popup. The constructor's type decides which popup the return button reopens: 1 reopens
 * DeviceHeadSetConnectXPopup and 0 reopens DeviceArConnectXPopup. Each action dismisses this
 * sheet. On return, the next popup is shown anchored at the tapped view.
 */
package com.mirevel.baiguotong.hardpiece.popups

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.mirevel.baiguotong.R

class DeviceSettingConnectXPopup(context: Context,
                                 private val type: Int
) :
    BottomPopupView(context) {

    private lateinit var tvReturn: TextView
    private lateinit var tvSetting: TextView

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        tvReturn = findViewById(R.id.tv_return)
        tvSetting = findViewById(R.id.tv_go_setting)
        // For any type other than 0 or 1, this tap does nothing and the sheet stays open.
        tvReturn.setOnClickListener { view ->
            if (type == 1) {
                smartDismiss()
                showHeadSetPariDialog(view, 1)
            } else if (type == 0) {
                smartDismiss()
                showArPariDialog(view, 0)
            }
        }
        tvSetting.setOnClickListener {
            // Opens the Bluetooth settings screen from this popup's context, then closes the
            // sheet.
            val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
            context.startActivity(intent)
            smartDismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.item_xpopu_device_setting_view
    }

    /**
     * Limits the sheet to 85% of the app height, so an app height of 2000 px gives 1700 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getAppHeight(context) * 0.85f).toInt()
    }

    private fun showArPariDialog(view: View, type: Int) {
        XPopup.Builder(context).watchView(view).atView(view)
            .asCustom(DeviceArConnectXPopup(context, type)).show()
    }

    private fun showHeadSetPariDialog(view: View, type: Int) {
        XPopup.Builder(context).watchView(view).atView(view)
            .asCustom(DeviceHeadSetConnectXPopup(context, type)).show()
    }


}
