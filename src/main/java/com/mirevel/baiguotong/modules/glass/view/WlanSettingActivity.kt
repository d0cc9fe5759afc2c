/*
 * Lists nearby Wi-Fi networks and hands the chosen SSID plus a typed password to the inherited
 * bleService through onPairNetwork. init asks for fine location, registers the scan broadcast
 * receiver and wires the list and pair button. startScan and the receiver both push getWifiList
 * into wifiAdapter. Tapping a network stores it in scanResult and opens the password popup from
 * showInputPPW, which saves the password per SSID and finishes the activity when pairing reports
 * true. A MsgResp whose i is 201 also finishes it.
 */
package com.mirevel.baiguotong.modules.glass.view

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.permissionx.guolindev.PermissionX
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityWlanSettingBinding
import com.mirevel.baiguotong.databinding.PpwEditPwdBinding
import com.mirevel.baiguotong.modules.glass.adapter.WifiAdapter
import com.mirevel.baiguotong.modules.glass.control.PairNetWork
import com.mirevel.baiguotong.modules.glass.model.MsgResp
import com.mirevel.baiguotong.modules.glass.viewmodel.WlanSettingViewModel
import com.mirevel.baiguotong.utils.ToastUtil

import common.velmevel.util.SPUtil

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.Locale

import javax.inject.Inject
import com.mirevel.baiguotong.modules.base.BaseVMActivity

@AndroidEntryPoint
class WlanSettingActivity : Hilt_WlanSettingActivity<ActivityWlanSettingBinding, WlanSettingViewModel>() {
    /**
     * The same instance is handed to the base class through createViewModel.
     */
    val vm: WlanSettingViewModel by viewModels()
    private lateinit var wifiScanReceiver: BroadcastReceiver

    @Inject
    lateinit var wifiAdapter: WifiAdapter
    /**
     * The network last tapped in the list; it stays null until a tap, so btnPair does nothing
     * before then.
     */
    private  var scanResult: ScanResult?=null

    /**
     * Set in init; getWifiList and startScan go through it with safe calls.
     */
    var  wifiManager:WifiManager?=null
    override fun createViewModel(): WlanSettingViewModel {
        return vm
    }

    override fun createBinding(): ActivityWlanSettingBinding {
        return ActivityWlanSettingBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.WLAN设置)
        setIvRight(R.drawable.ic_red_refresh)
        wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        binding.rcv.adapter=wifiAdapter
        // Scan results are read only after fine location is granted; the first scan runs with
        // refresh false, so there is no spinner and no delay.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    startScan(false)
                } else {
                    showError(this@WlanSettingActivity.getString(R.string.请打开权限))
                }
            }
        // Replaces the list only when the broadcast says results were updated; the refresh spinner
        // is cleared only in that case.
        wifiScanReceiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
                if (success) {
                    wifiAdapter.setList(getWifiList())
                    topBinding.ivRight.clearAnimation()
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
         // Registered here and unregistered in onDestroy, so each init pairs with one destroy.
         registerReceiver(wifiScanReceiver, intentFilter)
         // Remembers the tapped network, marks its position in the adapter, shows its SSID on the
         // pair button and opens the password popup at once.
         wifiAdapter.setOnItemClickListener { adapter, view, position ->
             scanResult= adapter.getItem(position) as ScanResult
             wifiAdapter.pos = position
             binding.btnPair.text= StringBuffer(getString(R.string.一键配网)).append("(").append(scanResult?.SSID).append(")")
             scanResult?.let { showInputPPW(it) }
         }
        binding.btnPair.setOnClickListener { 

            // Reopens the popup for the last tapped network.
            scanResult?.let { showInputPPW(it) }
        }
    }

    // Visible networks with a name, strongest first, one entry per SSID
    internal fun getWifiList(): Collection<ScanResult>? {
        // Sorting before distinctBy keeps the strongest entry per name: "Home" at -70 and -50 dBm
        // keeps the -50 one. The result is null when wifiManager or its scanResults is null.
        return wifiManager?.scanResults?.onEach {
            Log.d(TAG, "getWifiList: ${it}")
        }?.filter { !it.SSID.isNullOrEmpty() }?.sortedByDescending {
            it.level
        }?.distinctBy { it.SSID }
    }
    /**
     * At most one password popup is kept; showInputPPW dismisses the old one before creating a new
     * one.
     */
    private var editPPW: PopupWindow? = null

    private fun showInputPPW(scanResult: ScanResult) {
        val ppwEditPwdBinding = PpwEditPwdBinding.inflate(layoutInflater)
        ppwEditPwdBinding.tvName.setText(scanResult.SSID)
        ppwEditPwdBinding.tvCancel.setOnClickListener {
            hideSoftKeyboard(ppwEditPwdBinding.editContent)
            editPPW?.dismiss()
        }
        Log.d(TAG, "showInputPPW 111: ${scanResult.SSID}")
        // Prefills the password saved under "wifi_" plus the SSID, the same key written on
        // confirm, so a network used before needs no retyping.
        ppwEditPwdBinding.editContent.setText(SPUtil.get("wifi_${scanResult.SSID}", "").toString())
        var show = false

        ppwEditPwdBinding.loginEye.setImageResource(R.mipmap.login_eye_off)
        ppwEditPwdBinding.editContent.transformationMethod =
            PasswordTransformationMethod.getInstance()
        ppwEditPwdBinding.loginEye.setOnClickListener {
            // The caret position is saved before the transformation method is swapped and restored
            // afterwards, so toggling visibility keeps it in place.
            val selectionStart: Int = ppwEditPwdBinding.editContent.selectionStart
            show = !show
            if (show) {
                ppwEditPwdBinding.loginEye.setImageResource(R.mipmap.login_eye_on)
                ppwEditPwdBinding.editContent.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                ppwEditPwdBinding.loginEye.setImageResource(R.mipmap.login_eye_off)
                ppwEditPwdBinding.editContent.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            ppwEditPwdBinding.editContent.setSelection(selectionStart)
        }
        ppwEditPwdBinding.tvSure.setOnClickListener {


            val pwd = ppwEditPwdBinding.editContent.text
            // An empty field shows a toast and leaves the popup open.
            if (pwd.isNotEmpty()) {
                val clone = PairNetWork().also {
                    it.n=scanResult.SSID
                    it.p=pwd.toString()
                    // Capabilities are upper-cased before matching; WPA is checked first, so
                    // "[WPA2-PSK-CCMP][ESS]" gives t "0", a WEP-only string gives "1", and
                    // anything else, such as "[ESS]", gives "2".
                    when (scanResult.capabilities.uppercase(Locale.ROOT).let { s ->
                        when {
                            s.contains("WPA") -> "0"

                            s.contains("WEP") -> "1"

                            else -> "2"
                        }
                    }) {
                        "0" ->
                            it.t="0"
                         "1" ->
                             it.t="1"
                        else ->
                            it.t="2"
                    }
                }


                // Saved before pairing, so the password is kept even when pairing fails.
                SPUtil.put("wifi_${clone.n}", clone.p)
                // The callback result is handled on the UI thread; only true finishes the
                // activity.
                bleService?.onPairNetwork(clone){
                    Log.d("配网--->", "it==$it")
                    runOnUiThread {
                        if (it == true) {
                            finish()
                        }else {
                            Log.d("配网--->", "AAA")
                        }
                    }

                }
                hideSoftKeyboard(ppwEditPwdBinding.editContent)
                // The popup closes right after the request is sent, without waiting for the
                // result.
                editPPW?.dismiss()
            } else {
                ToastUtil.showLong(this@WlanSettingActivity, R.string.请输入密码)
            }
        }
        editPPW?.dismiss()
        // Focusable so the password field gets keyboard input; it fills the screen and is anchored
        // below the title.
        editPPW = PopupWindow(
            ppwEditPwdBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        ).apply {
            showAsDropDown(tvTitle)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard when the screen loses the foreground.
        hideSoftKeyboard(binding.btnPair)
    }

    override fun onIvRightClick() {
        super.onIvRightClick()
        // The refresh icon runs startScan with the spinner and delay.
        startScan(true)
    }

    private fun startScan(refresh: Boolean) {
        lifecycleScope.launch {
            if (refresh) {
                topBinding.ivRight.startAnimation(
                    AnimationUtils.loadAnimation(
                        this@WlanSettingActivity,
                        R.anim.refresh_rotate
                    )
                )

                withContext(Dispatchers.IO) {
                    // Keeps the rotation running for 1.5 s before the list is refreshed; delay
                    // suspends the coroutine without blocking the main thread.
                    delay(1500)
                }
            }



            // From Android P the cached scan results are read directly. Below P a new scan is
            // started and the list arrives through the receiver, so the spinner is cleared here
            // only when startScan returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                 wifiAdapter.setList(getWifiList())
                topBinding.ivRight.clearAnimation()
            } else {
                wifiManager?.startScan()?.let {
                    if (!it) {
                        topBinding.ivRight.clearAnimation()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgResp(msg: MsgResp) { 
         // Any other value of i is ignored.
         when (msg.i) {
            201 -> {
                 finish()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in init.
        unregisterReceiver(wifiScanReceiver)
    }

}
