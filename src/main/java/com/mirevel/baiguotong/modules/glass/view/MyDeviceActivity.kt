/*
 * Shows a detail screen for the paired device: a fixed list of rows built from the stored name and
 * MAC, the live connection state and the latest DeviceInfo pushed over EventBus. Taps are routed
 * by row position to the WLAN and app-control screens, a brightness input dialog or an update
 * check, but only while the device is connected. Replies arrive as EventBus events that rebuild
 * the list or open dialogs, so mac and deviceInfo are the state every rebuild reads. Brightness
 * goes straight through bleService, while update checks and refresh requests are posted as
 * SystemSetting events.
 */
package com.mirevel.baiguotong.modules.glass.view

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityMyDeviceBinding
import com.mirevel.baiguotong.modules.glass.adapter.DeviceItemAdapter
import com.mirevel.baiguotong.modules.glass.control.ReconnectBle
import com.mirevel.baiguotong.modules.glass.control.SystemSetting
import com.mirevel.baiguotong.modules.glass.model.DeviceInfo
import com.mirevel.baiguotong.modules.glass.model.DeviceItem
import com.mirevel.baiguotong.modules.glass.model.DeviceUpdate
import com.mirevel.baiguotong.modules.glass.model.KeepAliveMsg
import com.mirevel.baiguotong.modules.glass.model.MsgResp
import com.mirevel.baiguotong.modules.glass.viewmodel.MyDeviceViewModel
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.util.SPUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MyDeviceActivity : Hilt_MyDeviceActivity<ActivityMyDeviceBinding, MyDeviceViewModel>() {

    /**
     * Latest DeviceInfo received; while null the battery row is empty, brightness is null and WLAN
     * reads as not connected.
     */
    private var deviceInfo: DeviceInfo? = null

    @Inject
    lateinit var deviceItemAdapter: DeviceItemAdapter

    val vm: MyDeviceViewModel by viewModels()
    /**
     * Set from preferences in init and replaced by each DeviceUpdate; isConnected reads it, so it
     * must be assigned before any click or rebuild.
     */
    lateinit var mac: String
    private var isCheck = false
    override fun createViewModel() = vm

    override fun createBinding() = ActivityMyDeviceBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(R.string.我的设备)
        binding.rcv.adapter = deviceItemAdapter
        // Falls back to an empty string when no device MAC has been saved.
        mac = SPUtil.get("deviceMac", "").toString()
        deviceItemAdapter.setList(getItemList(mac))
        // Positions match the indexes in getItemList: 4 brightness, 5 WLAN, 6 app control, 7
        // update check; taps on rows 0-3 do nothing.
        deviceItemAdapter.setOnItemClickListener { _, _, position ->
            if (!isConnected()) {
                // When disconnected, a reconnect request is posted and the return ends the
                // listener after the error, so no screen or dialog opens.
                EventBus.getDefault().post(ReconnectBle())
                showError(getString(R.string.设备未连接)).let { return@setOnItemClickListener }
            }
            when (position) {
                //1.打开wlan
                5 -> {
                    startActivity(Intent(this, WlanSettingActivity::class.java))
                }
                //2.app控制
                6 -> {
                    startActivity(Intent(this, AppControlActivity::class.java))
                }
                //3.检查更新
                7 -> {
                    // Sends i = "3" with b = "false"; the new-version dialog later sends the same
                    // i with b = "true". onMsgResp opens that dialog on code 1213.
                    SystemSetting().apply {
                        i = "3"
                        b = "false"
                    }.let {
                        EventBus.getDefault().post(it)
                    }
                }
                //4.亮度
                4 -> {
                    showBrightnessPPW()
                }
            }
        }
        Log.e(TAG, "init: ${SystemUtil.isConnected(mac)}")

    }

    /**
     * Skips the first onResume, which follows init, so only later resumes (for example returning
     * from WlanSettingActivity) post the i = "0" setting, the same event the brightness success
     * path posts.
     */
    private var first = true
    override fun onResume() {
        super.onResume()
        if (first.not()) {
            SystemSetting().apply { i = "0" }.let { EventBus.getDefault().post(it) }
        } else {
            first = false
        }
    }

    private var tipPPW: ConfirmPopupView? = null
    /**
     * tipPPW keeps the shown popup so both button lambdas can dismiss it; confirming posts the i =
     * "3", b = "true" setting first.
     */
    private fun showVersionPPW() {
        tipPPW = XPopup.Builder(this).asConfirm(
            getString(R.string.检查新版本), getString(R.string.发现新版本),
            getString(R.string.取消), getString(R.string.更新),
            {
                SystemSetting().apply {
                    i = "3"
                    b = "true"
                }.let {
                    EventBus.getDefault().post(it)
                }
                tipPPW?.dismiss()
            }, {
                tipPPW?.dismiss()
            }, false
        ).show() as ConfirmPopupView
    }

    private var editPPW: InputConfirmPopupView? = null

    private fun showBrightnessPPW() {
        // autoDismiss(false) keeps the dialog open after a button press, so invalid input leaves
        // it up and only the explicit dismiss calls close it.
        editPPW = XPopup.Builder(this).autoDismiss(false).autoOpenSoftInput(true)
            .isDestroyOnDismiss(true)
            .asInputConfirm(
                getString(R.string.亮度),
                "",
                "",
                getString(R.string.亮度调节提示),
                {
                    // Empty or null input shows an error and returns without closing the dialog.
                    if (it.isNullOrEmpty()) {
                        return@asInputConfirm showError(getString(R.string.内容不能为空))
                    } else {
                        (it.toIntOrNull() ?: -1).let { fontSize ->
                            if (fontSize in 0..255) {
                                // Reached only for values 0..255; non-numbers became -1, so "abc"
                                // and "300" both fall to the hint at the else branch. For "128"
                                // the raw text "128" is sent as a with i = "1".
                                SystemSetting().apply {
                                    a = it
                                    i = "1"
                                }.let { sys ->
                                    bleService?.onSystemSetting(sys) {
                                        // On success an i = "0" setting is posted; on failure the
                                        // toast is launched on Dispatchers.Main so it runs on the
                                        // main thread whichever thread calls back.
                                        if (it) {
                                            SystemSetting().apply {
                                                i = "0"
                                            }.let { sys1 ->
                                                EventBus.getDefault().post(sys1)
                                            }
                                        } else {
                                            lifecycleScope.launch(Dispatchers.Main) {
                                                ToastUtil.showLong(
                                                    this@MyDeviceActivity,
                                                    getString(R.string.failed)
                                                )
                                            }
                                        }
                                    }
                                }
                                // The dialog closes right after the send is issued, without
                                // waiting for the callback result.
                                hideSoftKeyboard(editPPW?.editText)
                                editPPW?.dismiss()
                            } else {
                                showError(getString(R.string.亮度调节提示))
                            }
                        }
                    }
                }, {
                    hideSoftKeyboard(editPPW?.editText)
                    editPPW?.dismiss()
                }, R.layout.ppw_edit_fontsize
            ).show() as InputConfirmPopupView
    }


    fun isConnected(): Boolean {
        return SystemUtil.isConnected(mac)
    }

    /**
     * Builds eight rows in a fixed order whose indexes are the click positions; the third argument
     * is true only for rows 4-7, the ones the click listener handles.
     */
    private fun getItemList(mac: String): Collection<DeviceItem> {
        val list = mutableListOf<DeviceItem>().apply {
//            1.设备名称
            add(DeviceItem(getString(R.string.设备名称), SPUtil.get("deviceName", ""), false))
//            2.mac地址
            add(DeviceItem(getString(R.string.Mac地址), SPUtil.get("deviceMac", ""), false))
//            3.连接状态
            add(
                DeviceItem(
                    getString(R.string.连接状态),
                    if (SystemUtil.isConnected(mac)) getString(R.string.已连接) else getString(R.string.未连接),
                    false
                )
            )
//            4.电量
            add(
                DeviceItem(
                    getString(R.string.电量),
                    if (deviceInfo != null) StringBuffer(deviceInfo!!.battery).append("%").toString() else "",
                    false
                )
            )
//            5.亮度
            add(DeviceItem(getString(R.string.亮度), deviceInfo?.brightness, true))
//            6.WLAN设置
            val wlanState = StringBuffer(getString(R.string.已连接)).append("(")
                .append(deviceInfo?.wifiSsid).append(")").toString()
            Log.d(TAG, "sendMsg: ${deviceInfo?.isOnline} ${deviceInfo?.wifiSsid}")
            // Shows the connected text followed by the SSID in brackets, e.g. "(Home)", only when
            // isOnline is true; otherwise it shows not connected.
            add(
                DeviceItem(
                    getString(R.string.WLAN设置),
                    if (deviceInfo?.isOnline == true) wlanState else getString(R.string.未连接),
                    true
                )

            )
//            7.app控制
            add(DeviceItem(getString(R.string.应用控制), null, true))
//            8.检查更新
            add(DeviceItem(getString(R.string.检查新版本), null, true))
        }
        return list
    }


    /**
     * Each listed code gets one reaction: error message, keep-alive reply, new-version dialog,
     * up-to-date toast or failure toast; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgResp(msg: MsgResp) {
        when (msg.i) {
            1025 -> {
                showError(getString(R.string.配网失败)).let {
                    Log.d("配网--->", "BBB")
                }
            }

            30011 -> {
                // Answers code 30011 by posting a KeepAliveMsg with "SUCCESS".
                EventBus.getDefault().post(KeepAliveMsg("SUCCESS"))
            }
            // 检查新版本：发现新版本
            1213 -> {
                showVersionPPW()
            }

            1212-> {
                ToastUtil.showLong(this, R.string.当前是最新版本)

            }

            1214->{
                ToastUtil.showLong(this,R.string.操作失败)

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceUpdate(device: DeviceUpdate) {
        // Replacing mac before rebuilding makes the connection row and later isConnected checks
        // use the new device.
        mac = device.mac
        deviceItemAdapter.setList(getItemList(mac))
        dismissPPW()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceInfo(device: DeviceInfo) {
        Log.d("TAG", "DeviceInfo:$device")
        // Stored before the rebuild so the battery, brightness and WLAN rows read the new values.
        this.deviceInfo = device
        deviceItemAdapter.setList(getItemList(mac))
        dismissPPW()
        isCheck = false
    }

    val connection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }
    }

    /**
     * Both popups are dismissed before super.onDestroy so none is left showing over the finishing
     * activity.
     */
    override fun onDestroy() {
        dismissPPW()
        tipPPW?.dismiss()
        editPPW?.dismiss()
        super.onDestroy()
    }
}
