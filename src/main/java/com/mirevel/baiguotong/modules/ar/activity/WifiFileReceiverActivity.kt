/*
 * Lets the phone receive files from AR glasses over Wi-Fi or the phone's hotspot, and lists past
 * transfers. The start button checks the network state, then asks the view model to start a
 * server. When the view model reports a port through portMsg, a QR code is shown holding the local
 * IP, that port and the network name. The view model also supplies the history list that fills the
 * adapter. Tapping a row opens the record detail screen, and each row's more button opens an edit
 * or delete menu. init must assign wifiManager before anything else uses it, since the view model
 * shares the same instance.
 */
package com.mirevel.baiguotong.modules.ar.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.core.extension.setOnDebouncingClickListener
import com.mirevel.baiguotong.databinding.ActivityWifiFileReceiverBinding
import com.mirevel.baiguotong.dialogs.DeleteRecordDialog
import com.mirevel.baiguotong.dialogs.EditRecordTitle
import com.mirevel.baiguotong.modules.ar.adapter.HistoryItemAdapter
import com.mirevel.baiguotong.modules.ar.dialog.QrcodeDialog
import com.mirevel.baiguotong.modules.ar.util.WifiP2pRepo
import com.mirevel.baiguotong.modules.ar.viewModel.FileReceiverViewModel
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.pay.util.PayIpUtil
import com.mirevel.baiguotong.modules.teleconferencing.RecordDetailActivity
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.NetworkUtils
import com.mirevel.baiguotong.utils.ToastUtil
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.isHotspotEnabled

/**
 * Wifi AR眼镜接收 文件传输功能
 *
 */
class WifiFileReceiverActivity : BaseBindingActivity<ActivityWifiFileReceiverBinding>() {
    /**
     * Assigned in init and handed to the view model; every method that reads it must run after
     * init.
     */
    private lateinit var wifiManager: WifiManager
    /**
     * Kept across calls so a later port message reuses the same dialog instead of building a new
     * one.
     */
    var wifiQrDialog: QrcodeDialog? = null
    val vm: FileReceiverViewModel by viewModels()
    internal val mAdapter = HistoryItemAdapter()
    override fun createBinding(): ActivityWifiFileReceiverBinding {
        hasLayoutTop = true
        return ActivityWifiFileReceiverBinding.inflate(layoutInflater)
    }

    /**
     * wifiManager is set and passed to vm before initEvent starts collecting view state, so code
     * reacting to that state already sees a manager.
     */
    override fun init() {
        setTvTitle(R.string.AR眼镜文件传输)
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        vm.wifiManager = wifiManager
        initEvent()

        binding.btnStart.setOnDebouncingClickListener {
            // With both Wi-Fi and hotspot off, the first check stops here with a toast.
            val isHotspot = isHotspotEnabled(wifiManager)
            val wifiEnable = wifiManager.isWifiEnabled
            if (!wifiEnable && !isHotspot) {
                ToastUtil.showToast(R.string.开启WIFI或热点)
                return@setOnDebouncingClickListener
            }
            // A hotspot alone passes even without a Wi-Fi connection. The mode sent to the server
            // is 1 whenever Wi-Fi is enabled, even if the hotspot is on too, and 2 otherwise. For
            // example, hotspot on and Wi-Fi off gives mode 2.
            if (!isHotspot && wifiEnable && !NetworkUtils.isWifiConnected()) {
                ToastUtil.showToast(R.string.please_connect_to_wifi)
                return@setOnDebouncingClickListener
            }
            //启动 wifi服务端
            vm.startWifiServer(true,if(wifiEnable) 1 else 2 )
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            startActivity(Intent(this@WifiFileReceiverActivity, RecordDetailActivity::class.java).apply {
                // The service name is the subtype directly followed by the service's display name.
                // The whole record is also sent as JSON so the detail screen can rebuild it.
                putExtra("LX_SERVICE_NAME", "${item.subtype}${LxService.getDisplayName(this@WifiFileReceiverActivity, item.lxService)}")
                putExtra("RECORD_ID", item.sessionId)
                putExtra("Record_Bean", GsonTools().toJson(item))
            })
        }
        // Only the history_more child view is handled; clicks on other child views do nothing.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.history_more -> {
                    val item = mAdapter.getItem(position)
                    showMenuPopup(view, item)
                }
            }
        }
        binding.rec.adapter = mAdapter
        binding.rec.layoutManager = LinearLayoutManager(this)
        initObserver()

    }


    /**
     * 初始化 WifiP2p
     */
    private fun initWifiP2p() {
        lifecycleScope.launch {
            delay(500)
            WifiP2pRepo.init(this@WifiFileReceiverActivity)
            WifiP2pRepo.removeGroupIfNeed()
            WifiP2pRepo.createGroup()
            WifiP2pRepo.discoverPeers()
        }
    }

    private fun initObserver() {
        // Each emission replaces the whole list. The empty layout is set only when the list is
        // null or empty.
        vm.getArTransfersRecord().observe(this) {
            mAdapter.setList(it)
            Log.d(TAG, "历史列表：$it")

            if (it.isNullOrEmpty()) {
                mAdapter.setEmptyView(R.layout.empty_discount)
            }
        }
        // The value must not be null, because the !! turns a null into an exception before the
        // dialog opens. State text switches to started only after the QR code is requested.
        vm.portMsg.observe(this) {
            showWifiQrCode(it!!)
            binding.tvState.setText(R.string.已启动)

        }
    }

    private fun initEvent() {
        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it stops when the activity is destroyed. The
            // closure receives the activity to update its UI.
            vm.viewState.collect(WifiFileReceiverActivityInitEventViewStateClosure(this@WifiFileReceiverActivity))
        }
    }


    /**
     * An open dialog is dismissed but kept, and a new one is created only the first time. The IP
     * comes from NetworkUtils and falls back to an empty string when it returns null.
     */
    private fun showWifiQrCode(port: Int) {
        if (wifiQrDialog != null) {
            wifiQrDialog?.dismiss()
        }
        if (wifiQrDialog == null) {
            wifiQrDialog = QrcodeDialog(this)
        }
            val name = getConnectWifiSsid()
            val ip = NetworkUtils.getIPAddress(true) ?: ""
            wifiQrDialog?.showWifi(ip, port, name)
    }

    /**
     * 获取已经连接的WiFi名称
     */
    private fun getConnectWifiSsid(): String {
        // An AtomicReference is used so the network callback closure can write into the same
        // holder this method reads at its return.
        val ssid = AtomicReference<String?>("")
        if (isHotspotEnabled(wifiManager)) {
            // When the hotspot is on, its configured SSID is used; a null result leaves the holder
            // null, which the return maps to an empty string.
            ssid.set(wifiManager.getWifiApConfiguration()?.SSID)
            Log.d(TAG, "getConnectWifiSsid isHotspot: ${ssid.get()}")
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val request = NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build()

                val manager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCallback = WifiFileReceiverActivityGetConnectWifiSsidNetworkCallbackClosure(ssid, this@WifiFileReceiverActivity, manager)
                manager.requestNetwork(request, networkCallback)
            } else {
                // Before Android S, the SSID is read only when the supplicant state is COMPLETED;
                // otherwise the holder keeps its empty string.
                if ((wifiManager.connectionInfo.supplicantState == SupplicantState.COMPLETED)) {
                    ssid.set(getWifiName(wifiManager.connectionInfo.ssid))
                    Log.d(TAG, "getConnectWifiSsid: ${ssid.get()}")
                }
            }
        }
        return ssid.get() ?: ""
    }

    @Suppress("DEPRECATION")
    fun getWifiName(ssid: String): String {
        // Quotes are stripped, so "\"Office\"" becomes Office. The unknown-SSID check runs on the
        // raw value, so any value containing <unknown ssid> yields an empty string.
        val name = ssid.replace("\"", "")
        return if (ssid.equals("<unknown ssid>", true) || ssid.contains("<unknown ssid>")) {
            ""
        } else {
            name
        }
    }

    private fun getIpAddress(): String {
        val ipAddress = if (isHotspotEnabled(wifiManager)) {
            PayIpUtil.intToIp(wifiManager.dhcpInfo.serverAddress)//热点ip
        } else {
            PayIpUtil.intToIp(wifiManager.connectionInfo.ipAddress) //wifi ip
        }
        val ipAddress1 = NetworkUtils.getIPAddress(true) ?: ""
        Log.d(TAG, "getIpAddress: ipAddress1:$ipAddress1,ipadd:$ipAddress")
        return ipAddress
    }

    /**
     * The menu choice is matched by comparing the tapped text with the same localized strings used
     * to build the list.
     */
    private fun showMenuPopup(view: View, item: TeleconferenceRecord) {
        val mList = ArrayList<String>()
        mList.add(getString(R.string.编辑标题))
        mList.add(getString(R.string.删除))
        XPopup.Builder(this).watchView(view).dismissOnTouchOutside(true)
            .atView(view)
            .dismissOnTouchOutside(false).asBottomList("", mList.toTypedArray(), null) { _, s ->
                if (s == getString(R.string.编辑标题)) {
                    showEditDialog(item)
                } else if (s == getString(R.string.删除)) {
                    deleteShowDialog(item)
                }
            }.show()
    }

    private fun showEditDialog(item: TeleconferenceRecord) {
        // The dialog is prefilled with the record's current subhead title. The closure receives
        // the item and the dialog so it can apply the new title.
        val editDialog = EditRecordTitle.newInstance(item.subheadTitle)
        editDialog.setEditListener(WifiFileReceiverActivityShowEditDialogClosure(item, this, editDialog))
        editDialog.show(supportFragmentManager, "标题编辑弹窗")
    }

    private fun deleteShowDialog(item: TeleconferenceRecord) {
        val dialog = DeleteRecordDialog.newInstance()
        dialog.setDialogParams(false)
        dialog.setClickItemListener(object : DeleteRecordDialog.ClickItemListener {
            // Type 0 deletes only the audio and clears filePath on the in-memory item, so the row
            // stays in the list. Type 1 removes the row from the adapter and then deletes the
            // record through the view model. Any other type does nothing.
            override fun clickItem(type: Int) {
                when (type) {
                    0 -> {
                        //只删除语音文件
                        vm.deleteRecordAudio(item)
                        item.filePath = null
                    }

                    1 -> {
                        //删除全部记录
                        mAdapter.remove(item)
                        vm.deleteRecordById(item)
                    }
                }
            }

        })
        dialog.show(supportFragmentManager, "删除历史记录的弹窗")
    }


    /**
     * Calls the manager's declared getWifiApConfiguration method by reflection and returns the
     * SSID of the result. Any exception, including a failed cast, returns an empty string.
     */
    private fun WifiManager.getWifiApConfiguration(): String {
        try {
            val method = this@getWifiApConfiguration.javaClass.getDeclaredMethod("getWifiApConfiguration")
            method.isAccessible = true
            val config = method.invoke(this@getWifiApConfiguration) as WifiConfiguration
            return config.SSID
        } catch (e: Exception) {
        }
        return ""
    }
}
