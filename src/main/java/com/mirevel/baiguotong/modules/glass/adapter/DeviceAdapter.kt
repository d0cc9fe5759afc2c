/*
 * Binds each Bluetooth device in the list to a row with an icon, its name and a state label. The
 * label compares the row's address with the "deviceMac" value read from SPUtil, and it also needs
 * SystemUtil.isConnected to accept that value. changeBondDevice makes every row bind again, so the
 * labels follow a new saved value.
 */
package com.mirevel.baiguotong.modules.glass.adapter

import android.bluetooth.BluetoothDevice
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.SystemUtil
import common.velmevel.util.SPUtil

/**
 * 蓝牙设备列表 adapter
 * */
class DeviceAdapter(layoutResId: Int, data: MutableList<BluetoothDevice>):
    BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: BluetoothDevice) {
        setDevice(holder = holder, item = item)
    }

    private fun setDevice(holder: BaseViewHolder, item: BluetoothDevice) {
        //蓝牙名字
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val ivDeviceType = holder.getView<ImageView>(R.id.iv_device_type)
        getDeviceType(item.bluetoothClass.majorDeviceClass, ivDeviceType)
        // A device with no name shows only the placeholder; otherwise the name is followed, on a
        // new line, by its address in parentheses.
        tvName.text = if(item.name == null){
            "无名"
        }else{
            StringBuilder(item.name).append("\n(").append(item.address).append(")").toString()
        }
        //已配对的，只能有一个
        val tvBondState = holder.getView<TextView>(R.id.tv_bond_state)
        val deviceAddress = SPUtil.get("deviceMac", "")
        // Both checks must pass, so a saved address that is not connected leaves every row showing
        // the not-connected label.
        if(SystemUtil.isConnected(deviceAddress) && deviceAddress == item.address){
            tvBondState.text = "已配对"
        }else{
            tvBondState.text = "未连接"
        }
    }

    private fun getDeviceType(type: Int, icon:ImageView){
        if (type == 1080) {
            icon.setImageResource(R.mipmap.icon_bluetooth)
        } else {
            icon.setImageResource(R.mipmap.icon_bluetooth)
        }
    }

    fun changeBondDevice(){
        notifyDataSetChanged()
    }
}
