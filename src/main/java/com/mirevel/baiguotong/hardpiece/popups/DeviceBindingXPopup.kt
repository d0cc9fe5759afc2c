/*
 * Bottom sheet where the user enters an order number to bind a device; type 1 uses the headset
 * icon and type 0 the AR icon. onCreate takes the DeviceModel from the hosting activity, binds the
 * views, then observes pairingSuccess. The next button is throttled and checked for an empty
 * field, then it calls pairingGlasses with the entered text and this sheet's type. When pairing
 * succeeds, the observer clears the field and shows a toast. It then stores a per-device flag in
 * MMKV, posts a DevicePairingEvent, dismisses this sheet and may open the next connect sheet.
 */
package com.mirevel.baiguotong.hardpiece.popups

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.home.model.DeviceModel
import com.mirevel.baiguotong.modules.home.ui.DevicePairingEvent
import com.mirevel.baiguotong.utils.ToastUtil

import org.greenrobot.eventbus.EventBus

class DeviceBindingXPopup constructor(context: Context,private val type:Int): BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.item_xpopu_device_binding_view
    private lateinit var tvNext: TextView
    private lateinit var ivIcon:ImageView
    private lateinit var orderId:EditText
    private var vm: DeviceModel? = null
    /**
     * Starts at 0, so the first click is always far past the 2500 ms window and is accepted.
     */
    private var lastClickTime: Long = 0
    private var timeInterval: Long = 2500

    override fun onCreate() {
        super.onCreate()
        // The context must be a FragmentActivity, or the cast throws. The model is scoped to that
        // activity, so its pairing state is shared with anything else there that uses DeviceModel.
        vm = ViewModelProviders.of(context as FragmentActivity).get(DeviceModel::class.java)
        initView()
        initObserver()
    }
    private fun initObserver(){
        vm?.let { vm ->
            vm.pairingSuccess?.observe(this, Observer {
                // A null or false value is ignored; only an explicit true runs the success steps.
                if(it == true){
                    orderId.setText("")
                    ToastUtil.showLong(context,R.string.设备绑定成功)
                    if(type == 1){
                        MMKVPreferencesUtils.putBoolean(MMKVConstant.PAIR_EARPHONES, true)
                        EventBus.getDefault().post(DevicePairingEvent(1))//1--->监听绑定耳机弹窗 2--->监听绑定眼镜弹窗
                        smartDismiss()
                        // Both branches dismiss. The headset connect sheet opens only when
                        // Condition.isConnectBluetooth() returns false.
                        if(Condition.isConnectBluetooth()){
                            smartDismiss()
                        }else{
                            smartDismiss()
                            showHeadSetPariDialog(tvNext,1)
                        }
                    }else if(type == 0){
                        MMKVPreferencesUtils.putBoolean(MMKVConstant.AR_PAIR,true)
                        EventBus.getDefault().post(DevicePairingEvent(2))//1--->监听绑定耳机弹窗 2--->监听绑定眼镜弹窗
                        smartDismiss()
                        showArPariDialog(tvNext,0)
                    }
                }
            })
        }
    }


    private fun initView(){
        tvNext = findViewById(R.id.tv_next)
        ivIcon = findViewById(R.id.iv_binding)
        orderId = findViewById(R.id.orderId)
        orderId.keyListener
        // For any other type, the icon from the layout stays unchanged.
        if(type == 1){
            ivIcon.setImageResource(R.drawable.binding_headset_icon)
        }else if(type == 0){
            ivIcon.setImageResource(R.drawable.binding_ar_icon)
        }
        tvNext.setOnClickListener {
            // The throttle runs before validation, so a tap on an empty field still counts as the
            // last accepted click.
            if(fastClick()) return@setOnClickListener
            // Uses isEmpty, so text made only of spaces passes and is sent as is.
            if(orderId.text.isEmpty()){
                ToastUtil.showLong(context,R.string.请输入订单号)
                return@setOnClickListener
            }
            // The two branches differ only in the type they pass to pairingGlasses. Any other type
            // sends no request and gives no feedback.
            if(type == 1){
                vm?.pairingGlasses(orderId.text.toString(),1)
                Log.d("输入耳机配对码------>",type.toString() +"--->"+ orderId.text)
            }else if(type == 0){
                vm?.pairingGlasses(orderId.text.toString(),0)
                Log.d("输入眼镜配对码------>",type.toString() +"--->"+ orderId.text)
            }
        }
    }

    override fun getMaxHeight(): Int {
        // Same 85% height cap as the other connect sheets.
        return (XPopupUtils.getAppHeight(context) * .85f).toInt()
    }
    private fun showArPariDialog(view: View,type:Int){
        XPopup.Builder(context).watchView(view).atView(view)
            .asCustom(DeviceArConnectXPopup(context,type))
            .show()
    }
    //显示连接耳机弹窗
    private fun showHeadSetPariDialog(view: View,type:Int){
        XPopup.Builder(context).watchView(view).atView(view)
            .asCustom(DeviceHeadSetConnectXPopup(context,type))
            .show()
    }
    /**
     * The window counts from the last accepted click. With clicks at 10000, 11000 and 12600 ms,
     * the second is blocked (1000 < 2500) and does not move lastClickTime. The third is accepted
     * (2600 >= 2500).
     */
    private fun fastClick(): Boolean {
        if (System.currentTimeMillis() - lastClickTime < timeInterval) {
            ToastUtil.showShort(context, R.string.请不要频繁点击)
            return true
        }
        lastClickTime = System.currentTimeMillis()
        return false
    }
}
