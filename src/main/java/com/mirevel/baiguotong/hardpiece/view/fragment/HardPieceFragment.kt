/*
 * Runs the hardware page for three device categories held in `type`. Category 0 gets a classic
 * Bluetooth search for one fixed device name, a connection through `TwsViewModel`, and four query
 * commands once the state reaches 2. `AttrBean` replies come in over EventBus and their `toString`
 * text is parsed into versions, serials, ear positions and battery levels kept in fields. Those
 * fields drive the server bind and unbind requests, the offline serial check and the firmware
 * update chain. That chain runs from a version check, through a guarded confirm dialog, to a
 * download and the OTA service callbacks that update progress and failure dialogs.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.ParcelUuid
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.talvazo.bessdk.service.BesOtaService
import com.talvazo.bessdk.service.base.BesServiceConfig
import com.talvazo.bessdk.service.base.BesServiceListener
import com.talvazo.sdk.device.HmDevice
import com.talvazo.sdk.ota.OTADfuInfo
import com.talvazo.sdk.ota.OTATask
import com.talvazo.sdk.ota.RemoteOTAConfig
import com.talvazo.sdk.utils.DeviceProtocol
import com.talvazo.sdk.utils.OTAStatus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.noober.background.drawable.DrawableCreator
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.MediaRouterManage
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.databinding.FragmentHardPieceBinding
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.dialogs.TwsIndicateDialog
import com.mirevel.baiguotong.events.BleDeviceEven
import com.mirevel.baiguotong.events.ProfileEvent
import com.mirevel.baiguotong.events.TxDialogEvent
import com.mirevel.baiguotong.hardpiece.adapter.HardPieceAdapter
import com.mirevel.baiguotong.hardpiece.dialogs.UpgradeDialog
import com.mirevel.baiguotong.hardpiece.event.DisconnectEvent
import com.mirevel.baiguotong.hardpiece.event.ElectricEvent
import com.mirevel.baiguotong.hardpiece.event.HomeMessageEvent
import com.mirevel.baiguotong.hardpiece.event.PhoneCallEvent
import com.mirevel.baiguotong.hardpiece.event.PhoneMusicEvent
import com.mirevel.baiguotong.hardpiece.event.ReceiveUnBindEvent
import com.mirevel.baiguotong.hardpiece.event.UnBindResultEvent
import com.mirevel.baiguotong.hardpiece.popups.DeviceBindingXPopup
import com.mirevel.baiguotong.hardpiece.utils.FileDownloader
import com.mirevel.baiguotong.hardpiece.view.activity.HardMessageActivity
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.data.bean.LatestNewVersion
import com.mirevel.baiguotong.modules.home.ui.DeviceConnectEvent
import com.mirevel.baiguotong.modules.home.ui.DevicePairingEvent
import com.mirevel.baiguotong.modules.home.vm.HomeViewModel
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.bean.MyItemText
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineOcrActivity
import com.mirevel.baiguotong.modules.voip.event.CallDestroyEvent
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.twslibrary.attr.AttrBean
import com.mirevel.baiguotong.twslibrary.data.SendCommandBean
import com.mirevel.baiguotong.twslibrary.data.TwsResp
import com.mirevel.baiguotong.twslibrary.enums.SendCommand
import com.mirevel.baiguotong.twslibrary.vm.TwsViewModel
import com.mirevel.baiguotong.user.activity.HardPieceSettingActivity
import com.mirevel.baiguotong.utils.CommonManager
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.HashMap
import java.util.regex.Pattern

/**
 * Suppresses the missing-permission lint for the whole class. Runtime checks appear in the
 * receiver, in `createHmDevice` and through `PermissionRepo` callbacks, not around every Bluetooth
 * call.
 */
@SuppressLint("MissingPermission")
class HardPieceFragment : BaseFragment<FragmentHardPieceBinding>(), BesServiceListener,
    OTATask.StatusListener {
    /**
     * Fragment-scoped view model that owns connection state, bind results, transfer state and
     * command sending; every LiveData observed in `initObserver` comes from it.
     */
    internal val twsVm: TwsViewModel by viewModels()
    val viewModel: HomeViewModel by viewModels()
    /**
     * The no-argument `Handler` binds to the looper of the thread that constructs the fragment;
     * its only job here is the delayed scan timeout posted by `startScan`.
     */
    private val handler: Handler = Handler()
    private lateinit var mAudioManager: AudioManager
    private var bluetoothAdapter: BluetoothAdapter? = null

    private var otaService: BesOtaService? = null

    /**
     * Read by `upDataUI`, `startTwsConnect`, `onAddClick`, `headUpgrade` and several EventBus
     * handlers. Tile clicks set it to 0, 1 or 2, and the coroutine in `initData` replaces it with
     * `MediaRouterManage.connectName`'s result.
     */
    private var type = 0 //0-星空物联耳机,1-耳机,2-眼镜

    internal lateinit var headSetAdapter: HardPieceAdapter
    internal lateinit var loadingPopup: LoadingPopupView
    internal lateinit var connectLoading: LoadingPopupView
    private lateinit var drawable1: Drawable
    private lateinit var drawable2: Drawable

    /**
     * Reset to 0 each time the connection state becomes 2.
     */
    private var failSocketCount = 0
    /**
     * Last value seen from `twsVm.connectState`, stored before `handleConnectionState` acts on it.
     */
    private var currentState: Int = 0
    /**
     * Built by `createHmDevice` from `currentDevice` and handed to `BesServiceConfig` in
     * `startConnect`, so `createHmDevice` has to run first or the config receives null.
     */
    private var mHmDevice: HmDevice? = null
    /**
     * Filled from `BleDeviceEven` posts; state -1 reconnects to this device, and does nothing
     * while it is still null.
     */
    private var connectDevice: BluetoothDevice? = null

    // native bluetooth
    private var currentDevice: BluetoothDevice? = null
    /**
     * Set true by OTA state 666 and false by state 444.
     */
    private var hasConnect = false
    /**
     * Cleared just before discovery starts and set by either receiver branch when the fixed name
     * is seen; the 12-second timeout reads it to decide whether to post state -2.
     */
    private var hasFind = false
    /**
     * Filled only by `getEarPosition`; a regex miss leaves the previous values, and `showUpgrade`
     * requires both to equal "OutCase".
     */
    private var leftEarPosition: String = ""
    private var rightEarPosition: String = ""
    /**
     * Battery texts filled by `getElectricity`; they stay empty until a status reply matches, and
     * callers convert them with `toInt`, which needs digits.
     */
    private var leftElectricity: String = ""
    private var rightElectricity: String = ""

    /**
     * Last serial reply; it is assigned and read in the same block of `onTwsResp`.
     */
    private var attrBean: AttrBean? = null
    /**
     * Briefly holds the version reply during parsing and is set back to null at the end of that
     * block.
     */
    private var verSionBean: AttrBean? = null
    /**
     * Last status reply carrying ear positions and battery; settings and the upgrade dialog parse
     * its text again later, and while it is null its text is "null", which matches neither regex.
     */
    private var outCase: AttrBean? = null

    /**
     * Download source taken from the server's `fileName`; `getLatestVersion` extracts the version
     * used in the local file name from it.
     */
    private var latestUrl: String = ""
    private var latestVersion: String = ""
    /**
     * Raw serial text per side as extracted from the reply; when its last four characters are
     * "ffff", the bind and unbind code treats that side as absent.
     */
    private var leftSn: String = ""
    private var rightSn: String = ""

    /**
     * Call flag maintained by `PhoneCallEvent` and `CallDestroyEvent`; `showUpgrade` refuses to
     * start while it is true.
     */
    internal var isCall = false
    /**
     * Music flag from `PhoneMusicEvent`; `showUpgrade` stops and asks the user to stop music while
     * it is true.
     */
    private var isMusic = false
    /**
     * Set by any `HomeMessageEvent` whose `isVisible` is 1 and cleared when the message badge is
     * tapped; it becomes the first field of each `HomeMessageEvent` this class posts.
     */
    private var isMessage = false
    /**
     * Set by `onAddClick` before `startTwsConnect` and consumed there, so the instructions dialog
     * appears only after an explicit add tap and not after a `DeviceConnectEvent` refresh.
     */
    private var isSetting = false
    /**
     * Marks that the version check was asked for; the no-update branch shows a toast only while it
     * is true, and the failure paths show the fail dialog only while it is true, then clear it.
     */
    internal var isVerSion = false

    internal var subtype = "SIMULTANEOUS"

    private var leftVersion = ""
    private var rightVersion = ""

    /**
     * Sentinel of twelve 'f' characters; a version field equal to it becomes an empty string, so
     * that side counts as missing when versions are compared.
     */
    private var outCaseVersion = "ffffffffffff"
    /**
     * Last progress text reported by OTA state 0x918.
     */
    private var progress: String? = null
    private var TAG: String = "HardPieceFragment"
    /**
     * Result of the last version comparison; it picks the second field of the `HomeMessageEvent`
     * posted when the message page opens, and is cleared there if no device is connected.
     */
    private var isUpdater = false
    /**
     * `upDataUI` sets this to `type == 0`; `okGetVersion` shows the upgrade dialog only while it
     * is false.
     */
    internal var isUpdate = false
    private var isOutCase = false
    private var isStart = false
    /**
     * Reference to the newest progress dialog; progress updates touch it only while it is showing.
     */
    private var otaDialog: Dialog? = null
    private var otaFailDialog: Dialog? = null
    internal var mFilePath: String = ""
    /**
     * Passed into `OTADfuInfo` by every `startOta` call.
     */
    internal var breakpoint = 1 //1有断点续传 0无
    var filePath = ""

    /**
     * Shown in the progress dialog's count line on each download or transfer progress update.
     */
    internal var tipCount = ""
    internal var tipCurrentVersion = ""
    internal var headPop: BasePopupView? = null
    private var showIllustrateDialog: TwsIndicateDialog? = null
    /**
     * Text decoded from the middle of the serial; it is set to "" for an absent side before it is
     * sent to the server.
     */
    private var leftDeviceId = ""
    private var rightDeviceId = ""
    /**
     * Filled by `ReceiveUnBindEvent` and passed as extras when the message page is opened from the
     * message button.
     */
    private var unBindSn = ""
    private var bindUid = ""
    private var headBindDialog: TextTipsDialog? = null
    private var twsVerSion = ""
    private var versionNo = ""
    /**
     * Stays true until the first low-battery dialog is shown; after that, status replies keep
     * posting level events but no longer post warning types.
     */
    private var isElectric = true
    /**
     * `onAddClick` sets it false. The next state -2 then dismisses the loading popup once and sets
     * it back to true, so scan timeouts without an add tap leave the popup alone.
     */
    private var isFirstFailTips = true

    /**
     * Whatever result the message page returns, the category UI is redrawn when it closes.
     */
    private val hardMessageResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            upDataUI()
        }

    /**
     * Inflates from the fragment's own `layoutInflater`, ignores the `inflater` parameter, and
     * does not attach to `container`.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHardPieceBinding = FragmentHardPieceBinding.inflate(layoutInflater)


    /**
     * Order matters here. `initData` creates the adapter, popups and drawables that `initOnclick`,
     * `initObserver` and `upDataUI` read through lateinit fields. EventBus registration comes
     * first so that replies to commands from the first scan are not missed.
     */
    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        isFirstFailTips = true
        // `TWS_HARD` is cleared on each init. Only the transference observer and an offline serial
        // match set it back to true.
        MMKVPreferencesUtils.putBoolean(MMKVConstant.TWS_HARD, false)
        initData()
        startScan()
        initObserver()
        initOnclick()
    }

    private fun initData() {
        // The cast assumes the fragment is attached; the audio manager is stored but not read
        // again in this class.
        mAudioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // One receiver handles both discovery results and SDP UUID results; it is registered on
        // the host context here and unregistered in `onDestroy`.
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND).apply {
            addAction(BluetoothDevice.ACTION_UUID)
        }
        requireContext().registerReceiver(receiver, filter)

        // Connecting popup: outside touches do not close it, but back does. The scan, bind and add
        // paths dismiss it.
        loadingPopup = XPopup.Builder(context)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(
                    getString(R.string.连接中), R.layout.xpopup_center_impl_loading,
                   LoadingPopupView.Style.Spinner)

        // Wait popup shown when the firmware download starts; it is dismissed on download error,
        // on OTA start 0x910 and in the failure branches.
        connectLoading = XPopup.Builder(context)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(
                    getString(R.string.请稍后), R.layout.xpopup_center_impl_loading,
                    LoadingPopupView.Style.Spinner
            )

        // Gradient background that marks the selected category tile; `upDataUI` gives exactly one
        // of the three tiles this drawable.
        drawable1 = DrawableCreator.Builder()
            .setCornersRadius(Utils.dp2px(context, 10f).toFloat())
            .setStrokeColor(Color.parseColor("#000000"))
            .setStrokeWidth(Utils.dp2px(context, 1f).toFloat())
            .setGradientColor(Color.parseColor("#FDFCFF"), Color.parseColor("#F0EBFF"), Color.parseColor("#E0D5FF"))
            .build()

        // Plain white background for the two unselected tiles.
        drawable2 = DrawableCreator.Builder()
            .setCornersRadius(Utils.dp2px(context, 10f).toFloat())
            .setStrokeColor(Color.parseColor("#000000"))
            .setStrokeWidth(Utils.dp2px(context, 1f).toFloat())
            .setSolidColor(Color.parseColor("#FFFFFF"))
            .build()

        // Set up before `initOnclick`, which attaches the item click listener to this adapter.
        headSetAdapter = HardPieceAdapter()
        binding.rcv.layoutManager = LinearLayoutManager(requireActivity())
        binding.rcv.adapter = headSetAdapter

        // Runs in the lifecycle scope: `type` is replaced by the connected route's category and
        // the UI is redrawn afterwards, so the tiles may switch away from 0 after the first scan
        // has started.
        lifecycleScope.launch {
            Log.d("校验蓝牙","---AAA")
            type = MediaRouterManage.connectName(requireContext())
            Log.d("校验蓝牙","---type==$type")
            upDataUI()
        }
    }

    /**
     * Category-specific connect step used by the add flow and by `DeviceConnectEvent`.
     */
    private fun startTwsConnect() {
        when (type) {
            0 -> {
                Log.d("断开连接--->","Condition.isTwsConnectPari()===${Condition.isTwsConnectPari()}；；isSetting===$isSetting")
                // If `Condition.isConnectBluetooth()` holds, it searches again. Otherwise the
                // instructions dialog appears only when `isSetting` was armed by an add tap, and
                // the flag is consumed so the dialog does not repeat.
                if (Condition.isConnectBluetooth()) {
                    startScan()
                } else {
                    Log.d("显示弹窗","CCC---")
                    if (isSetting) {
                        isSetting = false
                        loadingPopup.dismiss()
                        showIllustrate()
                    }
                }
            }

            // Category 1 never scans: it closes the loading popup and anchors the pairing popup to
            // the title view.
            1 -> {
                loadingPopup.dismiss()
                showPariDialog(binding.tvTitle, 1)
            }

            2 -> {

            }
        }
    }

    /**
     * Runs only for category 0 while `Condition.isTwsHard()` is false; otherwise it just refreshes
     * the UI. Bonded devices are checked first: a bonded device with the fixed name is connected
     * at once and discovery is skipped. Without one, discovery runs for 12 seconds and the
     * receiver takes over from there.
     */
    private fun startScan(isScan: Boolean = false) {
        Log.d("权限提示","---isTwsHard == ${Condition.isTwsHard()};;;type === $type")
        if (!Condition.isTwsHard() && type == 0) {
            PermissionRepo.checkPex(requireActivity(),  PermissionType.NEAR_DEVICE) {
                Log.d("权限提示","---it==$it")
                // The adapter is read before the permission result is checked, so the field is
                // filled even when permission is denied.
                bluetoothAdapter = CommonManager.bluetoothManager.adapter
                if (!it) return@checkPex
                // Walks the bonded set in the order the adapter returns it; the first exact,
                // case-sensitive name match wins.
                bluetoothAdapter?.bondedDevices?.forEach { iTour ->
                    val name = iTour.name
                    val address = iTour.address
                    Log.d(TAG, "pairedDevices: $name $address")
                    if (name == "iTour 22 Pro") {
                        iTour.uuids?.forEach { uuid ->
                            Log.d(TAG, " paired uuids: $uuid")
                        }
                        hasFind = true
                        currentDevice = iTour
                        // Any running discovery is cancelled before connecting, because discovery
                        // competes with connection setup on the adapter.
                        bluetoothAdapter?.cancelDiscovery()
                        Log.d("TwsViewModel", "pairedDevices: ${iTour.name}；；${iTour.address};;")
                        twsVm.connect(iTour)
                        // Returns from the whole permission callback, so discovery and the timeout
                        // are never started once a bonded match connects.
                        return@checkPex
                    }
                }

                hasFind = false
                // State 1 is pushed before discovery starts; `handleConnectionState` has no branch
                // for it, so it only updates `currentState`.
                twsVm.updateState(1)
                bluetoothAdapter?.startDiscovery()

                // After 12,000 ms discovery is cancelled whether or not it already stopped. If
                // neither receiver branch set `hasFind`, state -2 is posted. The runnable is not
                // removed anywhere else.
                handler.postDelayed({
                    bluetoothAdapter?.cancelDiscovery()
                    Log.e("HardPieceFragment", "startScan: finish")
                    if (!hasFind) {
                        twsVm.updateState(-2)
                    }
                }, 12_000L)
            }
        }else {
            // Already marked as hard-connected, or another category is selected: no scan, just a
            // redraw and a smart dismiss of the loading popup.
            upDataUI()
            loadingPopup.smartDismiss()
        }
    }

    private fun initOnclick() {
        Log.d("点击事件的耳机连接状态------>", "${currentState}")
        // Selecting the category 0 tile redraws, and when `isUpdate` is set while a device is
        // connected it re-runs the server version check.
        binding.ivXkwl.setOnClickListener {
            type = 0
            upDataUI()
            if (isUpdate && Condition.isTwsConnectPari()) {
                okGetVersion()
            }
        }

        binding.ivHeadset.setOnClickListener {
            type = 1
            upDataUI()
        }

        binding.ivGlasses.setOnClickListener {
            type = 2
            upDataUI()
        }

        // Debounced by `fastClick`; the tapped item goes to `goHeadSet`, which runs the item
        // closure in a coroutine.
        headSetAdapter.setOnItemClickListener { adapter, view, position ->
            val item = headSetAdapter.getItem(position)
            if (fastClick()) return@setOnItemClickListener
            goHeadSet(item)
        }

        // Opens settings only when either category has a connection. The battery text is parsed
        // again from the last status reply and passed as extras, together with whether the current
        // category is 0.
        binding.hardSettings.setOnClickListener{
            if (Condition.isTwsConnectPari() || Condition.isPariHeadset()) {
                getElectricity(outCase.toString())
                Log.d("左耳电量", leftElectricity)
                Log.d("右耳电量", rightElectricity)
                startActivity(
                    Intent(context, HardPieceSettingActivity::class.java)
                        .putExtra("left", leftElectricity)
                        .putExtra("right", rightElectricity)
                        .putExtra("isVisible", type == 0)
                )
            }else {
                ToastUtil.showLong(context, getString(R.string.请添加新设备))
            }
        }

        // Opening messages clears the badge and `isMessage`. `isUpdater` is forced false when
        // nothing is connected, so the posted event's update field is 0 in that case.
        binding.hardMessage.setOnClickListener{
            if (!Condition.isTwsConnectPari()) {
                isUpdater = false
            }
            if (binding.ivMessage.isVisible) {
                binding.ivMessage.visibility = View.GONE
                isMessage = false
            }
            hardMessageResult.launch(
                Intent(requireContext(), HardMessageActivity::class.java)
                    .putExtra("unBindSn", unBindSn)
                    .putExtra("bindUid", bindUid)
            )
            EventBus.getDefault().post(
                HomeMessageEvent(
                    0, if (isUpdater) 1 else 0
                )
            )
        }

        // Asks for the nearby-device permission with rationale texts; the result goes to the
        // closure class, which receives this fragment.
        binding.tvAdd.setOnClickListener {
            PermissionRepo.requestPex(requireActivity(),  PermissionType.NEAR_DEVICE,  getString(R.string.附件设备位置权限), getString(R.string.不允许), getString(R.string.去开启),
                repResult = HardPieceFragmentInitOnclickAddPexClosure(this))
        }

    }

    /**
     * Posted to the main dispatcher, so it can be called from any thread. It reloads the list for
     * the current category, hides the add button for category 2, recomputes `isUpdate` and the
     * adapter's amplify flag, and then sets the tile backgrounds and the add button's label and
     * icon.
     */
    private fun upDataUI() {
        lifecycleScope.launch(Dispatchers.Main) {
            headSetAdapter.setNewInstance(twsVm.getBoyList(type))
            binding.tvAdd.visibility = if (type == 2) View.GONE else View.VISIBLE
            isUpdate = type == 0
            headSetAdapter.setAmplify(type == 0)
            when (type) {
                0 -> {
                    binding.ivXkwl.background = drawable1
                    binding.ivHeadset.background = drawable2
                    binding.ivGlasses.background = drawable2
                    // For category 0 the button shows the connected label without an icon;
                    // otherwise it shows the add icon and the connect label.
                    if (Condition.isTwsConnectPari()) {
                        binding.tvAdd.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )
                        binding.tvAdd.text = getString(R.string.已连接)
                    } else {
                        val drawable =
                            requireContext().getDrawable(R.drawable.hard_icon_add)
                        binding.tvAdd.setCompoundDrawablesWithIntrinsicBounds(
                            drawable,
                            null,
                            null,
                            null
                        )
                        binding.tvAdd.text = getString(R.string.连接)
                    }
                }

                1 -> {
                    binding.ivXkwl.background = drawable2
                    binding.ivHeadset.background = drawable1
                    binding.ivGlasses.background = drawable2
                    // Category 1 asks `isPariBluetooth`, not the category 0 condition, and
                    // switches between the paired and pair labels.
                    if (Condition.isPariBluetooth()) {
                        binding.tvAdd.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )
                        binding.tvAdd.text = getString(R.string.已配对)
                    } else {
                        val drawable =
                            requireContext().getDrawable(R.drawable.hard_icon_add)
                        binding.tvAdd.setCompoundDrawablesWithIntrinsicBounds(
                            drawable,
                            null,
                            null,
                            null
                        )
                        binding.tvAdd.text = getString(R.string.配对)
                    }
                }

                else -> {
                    // Any other category gets the pair label and icon, although category 2 hides
                    // the button above.
                    binding.ivXkwl.background = drawable2
                    binding.ivHeadset.background = drawable2
                    binding.ivGlasses.background = drawable1
                    val drawable =
                        requireContext().getDrawable(R.drawable.hard_icon_add)
                    binding.tvAdd.setCompoundDrawablesWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )
                    binding.tvAdd.text = getString(R.string.配对)
                }
            }

        }
    }

    /**
     * The observers use the fragment itself as lifecycle owner, so they stay attached until the
     * fragment is destroyed.
     */
    private fun initObserver() {
        twsVm.connectState.observe(this) {
            currentState = it
            handleConnectionState(it)
        }

        // Each bind result closes the loading popup. Result 0 starts the version check (category 0
        // only), result 1 asks whether to request an unbind, and any result redraws the UI.
        twsVm.twsBindData.observe(this) {
            loadingPopup.dismiss()
            Log.d("是否绑定了", "------${it}")
            when (it) {
                0 -> {
                    headUpgrade()
                }

                1 -> {
                    showUnBindTips()
                }
            }
            upDataUI()
        }

        // Mirrors the transference flag into stored `TWS_HARD` before redrawing, so `startScan`
        // skips scanning while it is true.
        twsVm.isTransference.observe(this) {
            if (it) {
                MMKVPreferencesUtils.putBoolean(MMKVConstant.TWS_HARD, true)
                upDataUI()
            }else {
                MMKVPreferencesUtils.putBoolean(MMKVConstant.TWS_HARD, false)
                upDataUI()
            }
        }
    }

    /**
     * Only -2, -1, 0 and 2 are acted on, and other states are just stored. -1 reconnects to the
     * device from the last `BleDeviceEven` with a null second argument. 2 resets the failure
     * counter, redraws and sends the four query commands.
     */
    private fun handleConnectionState(newState: Int) {
        Log.d("硬件页星空物联耳机连接状态------>", "${newState}")
        when (newState) {
            -2 -> {
                // The loading popup is dismissed only after an add tap set `isFirstFailTips`
                // false, and the flag is restored so later timeouts stay quiet.
                if (type == 0 && !isFirstFailTips) {
                    isFirstFailTips = true
                    loadingPopup.smartDismiss()
                }
            }
            -1 -> connectDevice?.let { it1 -> twsVm.connect(it1, null) }
            0 -> {
                MMKVPreferencesUtils.putBoolean(MMKVConstant.TWS_HARD, false)
            }
            2 -> {
                failSocketCount = 0
                upDataUI()
                sendCommand()
            }
        }
    }

    private fun goHeadSet(item: MyItemText) {
        lifecycleScope.launch {
            HardPieceFragmentGoHeadSetClosure(item, this@HardPieceFragment).invoke(this)
        }
    }

    /**
     * Returns false with a toast while an RTC call is active; returns true otherwise.
     */
    internal fun interceptCondition(): Boolean {
        if (RTCConfig.is_calling) {
            ToastUtil.showLong(context, R.string.您正在通话中不能使用该服务)
            return false
        }
        return true
    }

    /**
     * The popup is both watched by and positioned at the given view, and receives the category as
     * its type.
     */
    private fun showPariDialog(view: View, type: Int) {
        XPopup.Builder(requireActivity())
            .watchView(view)
            .atView(view)
            .asCustom(DeviceBindingXPopup(requireActivity(), type))
            .show()
    }

    /**
     * The default threading mode delivers on the poster's thread, which is fine here because
     * `upDataUI` moves its work to the main dispatcher.
     */
    @Subscribe
    fun addHardEvent(event: DevicePairingEvent) {
        upDataUI()
    }

    /**
     * One reply may match several of the blocks below, since each test is a substring search on
     * the reply's `toString` text. The version block fills the side versions, the serial block
     * drives binding, and the status block drives battery warnings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTwsResp(resp: AttrBean) {
        Log.d("sn号的返回","--->当前数据")
        if (resp.toString().contains("left version") && resp.toString().contains("right version")) {
            verSionBean = resp
            // Each side's value is the text between `<key>='` and the next quote; a side equal to
            // `outCaseVersion` becomes "", otherwise it is parsed as packed hex.
            val deviceSn = extractSerialNumber(resp.toString(), "left version")
            val boyCase = extractSerialNumber(verSionBean.toString(), "right version")
            leftVersion = if (deviceSn == outCaseVersion) "" else parseHexVersion(deviceSn)
            rightVersion = if (boyCase == outCaseVersion) "" else  parseHexVersion(boyCase)
            verSionBean = null
        }
        if (resp.toString().contains("left sn") && resp.toString().contains("right sn")) {
            attrBean = resp
            val deviceSn = extractSerialNumber(resp.toString(), "left sn")
            val boyCase = extractSerialNumber(attrBean.toString(), "right sn")
            leftSn = deviceSn
            rightSn = boyCase
            // Keeps everything between the first four and the last four characters, so each serial
            // needs at least eight characters. For example "0000414243440000" gives "41424344",
            // which `hexToString` decodes to "ABCD".
            val sub1 = leftSn.substring(4, leftSn.length - 4)
            leftDeviceId = hexToString(sub1)
            val sub2 = rightSn.substring(4, rightSn.length - 4)
            rightDeviceId = hexToString(sub2)

            // With network, the `ffff` suffix decides the bind request. Both absent returns with
            // no request and the loading popup left open. If one side is absent, its id is cleared
            // and the other id goes first. If both are present, left is passed first.
            if (Config.availableNetwork) {
                if(leftSn.substring(leftSn.length - 4) == "ffff" && rightSn.substring(rightSn.length - 4) == "ffff") {
                    return
                }else if(leftSn.substring(leftSn.length - 4) == "ffff" && rightSn.substring(rightSn.length - 4) != "ffff" ) {
                    Log.d("配对右耳机sn号--->", rightDeviceId)
                    leftDeviceId = ""
                    twsVm.getTwsBind(rightDeviceId, leftDeviceId)
                }else if(rightSn.substring(rightSn.length - 4) == "ffff" && leftSn.substring(leftSn.length - 4) != "ffff") {
                    Log.d("配对左耳机sn号--->", leftDeviceId)
                    rightDeviceId = ""
                    twsVm.getTwsBind(leftDeviceId, rightDeviceId)
                }else if(leftSn.substring(leftSn.length - 4) != "ffff" && rightSn.substring(rightSn.length - 4) != "ffff") {
                    Log.d("配对左右耳机sn号--->", leftDeviceId)
                    twsVm.getTwsBind(leftDeviceId, rightDeviceId)
                }
                Log.d("左耳机sn号", leftDeviceId)
                Log.d("右耳机sn号", rightDeviceId)
            } else {
                Log.d("左耳机sn号", leftDeviceId)
                Log.d("右耳机sn号", rightDeviceId)
                Log.d("本地左耳机sn号--->", MMKVPreferencesUtils.getString("leftSn").toString())
                Log.d("本地右耳机sn号--->", MMKVPreferencesUtils.getString("rightSn").toString())
                if (leftDeviceId == MMKVPreferencesUtils.getString("leftSn") && rightDeviceId == MMKVPreferencesUtils.getString("rightSn")) {
                    MMKVPreferencesUtils.putBoolean(MMKVConstant.TWS_HARD, true)
                    loadingPopup.dismiss()
                    Log.d("sn号--->", "本地配对成功")
                    upDataUI()
                }else {
                    MMKVPreferencesUtils.putBoolean(MMKVConstant.TWS_HARD, false)
                    Log.d("sn号--->", "本地配对失败")
                    upDataUI()
                    loadingPopup.dismiss()
                    ToastUtil.showLong(
                        requireContext(),
                        getString(R.string.网络连接出错)
                    )
                }

            }

        }

        // Parses battery from the status reply and always posts an `ElectricEvent` of type 0,
        // which `showElectric` ignores. Warnings follow while `isElectric` holds, with 20 counting
        // as low. For example, left 15 and right 50 posts type 1, and both at 20 posts type 3.
        if (resp.toString().contains("左耳位置") && resp.toString().contains("右耳位置")) {
            isOutCase = true
            outCase = resp
            getElectricity(outCase.toString())
            EventBus.getDefault().post(ElectricEvent(0, leftElectricity.toInt(), rightElectricity.toInt()))
            Log.d("电量--->", "左：${leftElectricity.toInt()};;;右：${rightElectricity.toInt()}")
            if (isElectric) {
                if (rightElectricity.toInt() <= 20 && leftElectricity.toInt() <= 20) {
                    EventBus.getDefault().post(ElectricEvent(3, leftElectricity.toInt(), rightElectricity.toInt()))
                }else if (leftElectricity.toInt() <= 20) {
                    EventBus.getDefault().post(ElectricEvent(1, leftElectricity.toInt(), rightElectricity.toInt()))
                }else if (rightElectricity.toInt() <= 20) {
                    EventBus.getDefault().post(ElectricEvent(2, leftElectricity.toInt(), rightElectricity.toInt()))
                }
            }
            Log.d("outCase--->", "${outCase.toString()}")
        }
    }

    /**
     * Finds `key='` and returns the text up to the next single quote. For example, "left
     * sn='ab12'" with key "left sn" gives "ab12". If either marker is missing it returns the
     * literal fallback sentence, which callers use as is.
     */
    private fun extractSerialNumber(input: String, deviceType: String): String {
        val pattern = "$deviceType='"
        val startIndex = input.indexOf(pattern)
        if (startIndex != -1) {
            val endIndex = input.indexOf("'", startIndex + pattern.length)
            if (endIndex != -1) {
                return input.substring(startIndex + pattern.length, endIndex)
            }
        }
        return "Serial Number Not Found"
    }

    /**
     * Undoes `init` and `initData`: EventBus and the receiver are unregistered, the view model
     * connection is dropped, and any OTA transfer is stopped before the service reference is
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        context?.unregisterReceiver(receiver)
        twsVm.disConnect()
        otaService?.stopDataTransfer()
        otaService = null
    }

    /**
     * Handles both broadcasts registered in `initData`. On API 31 and above, without
     * `BLUETOOTH_CONNECT`, every broadcast is ignored.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            Log.d("扫描经典蓝牙流程", "===${intent.action}")
            when (intent.action) {
                // A found device with the fixed name stops discovery and starts an SDP query.
                // Connecting waits for the `ACTION_UUID` broadcast, because that is where the
                // service UUIDs become available.
                BluetoothDevice.ACTION_FOUND -> {
                    val device: BluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)!!
                    val deviceName = device.name
                    Log.e(
                        "HardPieceFragment", "ACTION_FOUND find: $deviceName ${device.address}"
                    )
                    if (deviceName == "iTour 22 Pro") {
                        hasFind = true
                        bluetoothAdapter?.cancelDiscovery()
                        device.fetchUuidsWithSdp() //立即获取服务uuid
                    }
                }

                // For the fixed name, it connects with the first cached service UUID after a
                // permission check. If the device has no cached UUIDs, null is passed. The array
                // from the extra is only logged.
                BluetoothDevice.ACTION_UUID -> {
                    val device: BluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)!!
                    val uuid: Array<Parcelable>? = intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID)
                    Log.e("HardPieceFragment", "ACTION_UUID find: ${device.name} ${device.address} ${device.uuids}")
                    if (device.name == "iTour 22 Pro") {
                        hasFind = true
                        bluetoothAdapter?.cancelDiscovery()
                        device.uuids?.forEach { uuid ->
                            Log.d("HardPieceFragment", "uuids : $uuid")
                        }
                        currentDevice = device
                        Log.d("断开重连的uuid", device.uuids?.first()?.uuid.toString())
                        Log.d("TwsViewModel", "BluetoothDevice.ACTION_UUID : ${device.name}；；${device.address};;${device.uuids?.first()?.uuid}")
                        PermissionRepo.checkPex(requireActivity(),  PermissionType.NEAR_DEVICE) {
                            if (!it) return@checkPex
                            // Runs inside the permission callback, so a denied permission leaves
                            // `currentDevice` set but no connection started.
                            twsVm.connect(device, device.uuids?.first()?.uuid)
                        }
                    }
                    if (uuid != null && uuid.isNotEmpty()) {
                        Log.d("HardPieceFragment", "ACTION_UUID onReceive: ${(uuid[0] as ParcelUuid).uuid}")
                    }

                }
            }
        }
    }

    /**
     * Gets the storage permission, then downloads `latestUrl` into app storage. Success starts the
     * OTA transfer and opens the progress dialog on the UI thread. Failure restores the update
     * badge, refreshes, and may show the fail dialog. A denied permission only shows a toast.
     */
    private fun pexTips(count: String, currentVersion: String) {
        PermissionRepo.requestPex(requireActivity(),  PermissionType.STORAGE_VIDEO_IMAGES, String.format(getString(R.string.文件存储权限), getString(R.string.文件)), getString(R.string.不允许), getString(R.string.去开启),
         repResult = {
            if (!it) {
                getString(com.mirevel.baiguotong.R.string.拒绝权限统一提示).toastNative(requireContext())
                return@requestPex
            }
                    connectLoading.show()
                    MMKVPreferencesUtils.putBoolean("tws_file", true)
                    mFilePath = requireActivity().filesDir?.absolutePath + "/firm2-"+latestVersion+".bin"
                    Log.d("mFilePath--->", mFilePath)
                    FileDownloader(mFilePath,object : FileDownloader.OnDownloadCompleteListener {
                        // Download callbacks can arrive off the main thread, so starting OTA and
                        // building the dialog are moved to the UI thread.
                        override fun onDownloadSuccess(file: File) {
                            Log.d("耳机升级", "下载成功")
                            requireActivity().runOnUiThread {
                                startOta(breakpoint)
                                showOtaProgressDialog()
                            }
                        }

                        override fun onDownloadError(error: Exception?) {
                            connectLoading.dismiss()
                            EventBus.getDefault().post(HomeMessageEvent(if (isMessage) 1 else 0, 1))
                            headSetAdapter.setFind(true)
                            lifecycleScope.launch(Dispatchers.Main) {
                                HardPieceFragmentOkGetVersionOnResponseUpdateRefreshClosure(this@HardPieceFragment).invoke(this)
                            }
                            requireActivity().runOnUiThread {
                            // The fail dialog appears only while `isVerSion` is set. The block
                            // after it fills the new-version text and wires the confirm button
                            // only if a fail dialog is showing.
                            if (isVerSion) {
                                showOtaFailDialog()
                                isVerSion = false
                            }
                                if (otaFailDialog != null && otaFailDialog?.isShowing == true) {
                                val tvNewVersion = otaFailDialog!!.findViewById<TextView>(R.id.tv_new_version)
                                Log.d("升级--->", ";;;;$versionNo")
                                tvNewVersion.text = String.format(getString(R.string.耳机新版本), "$versionNo")

                                val tvSure = otaFailDialog!!.findViewById<TextView>(R.id.sure)
                                tvSure?.setOnClickListener {
                                    otaFailDialog!!.dismiss()
                                }
                    }
                            }

                        }
                        // Converts bytes to a percentage before updating the dialog. For example,
                        // 512 of 2048 gives 25. A total of 0 makes the float division infinite or
                        // NaN, which `toInt` turns into `Int.MAX_VALUE` or 0.
                        override fun onDownloadProgress(total: Int, progress: Int) {
                            var progress = progress
                            progress = (progress.toFloat() / total * 100).toInt()
                            Log.d("下载进度--->", progress.toString())
                            if (otaDialog != null && otaDialog?.isShowing == true) {
                                val progressBar = otaDialog!!.findViewById<ProgressBar>(R.id.progressBar)
                                val textViewProgress = otaDialog!!.findViewById<TextView>(R.id.textViewProgress)
                                val tvCount = otaDialog!!.findViewById<TextView>(R.id.tv_count)
                                val tvNewVersion = otaDialog!!.findViewById<TextView>(R.id.tv_new_version)
                                textViewProgress.text = getString(R.string.下载进度) + progress + "%"
                                tvCount.text = tipCount
                                tvNewVersion.text =
                                    String.format(getString(R.string.耳机新版本), versionNo)
                                progressBar.progress = progress
                            }
                        }
                    }).execute(latestUrl);
        })
    }
    /**
     * Reads both ear positions from text such as "左耳位置=OutCase, 右耳位置=OutCase", which sets both
     * fields to "OutCase". The separator must be exactly a comma and a space, and without a match
     * the fields keep their old values.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getEarPosition(atrr: String) {
        val pattern = Pattern.compile("左耳位置=(\\w+), 右耳位置=(\\w+)")
        val matcher = pattern.matcher(atrr)
        if (matcher.find()) {
            leftEarPosition = matcher.group(1)
            rightEarPosition = matcher.group(2)
            Log.d("左耳位置", leftEarPosition)
            Log.d("右耳位置", rightEarPosition)
        }
    }

    /**
     * Same shape for battery: "左耳电量=80, 右耳电量=15" sets left to "80" and right to "15". `\w` also
     * accepts letters, so a match does not guarantee the later `toInt` succeeds.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getElectricity(atrr: String) {
        val pattern = Pattern.compile("左耳电量=(\\w+), 右耳电量=(\\w+)")
        val matcher = pattern.matcher(atrr)
        if (matcher.find()) {
            leftElectricity = matcher.group(1)
            rightElectricity = matcher.group(2)
            Log.d("左耳电量", leftElectricity)
            Log.d("右耳电量", rightElectricity)
        }
    }

    /**
     * Posts the product type to the gateway's latest-version endpoint. Errors are dropped. On a
     * good reply it records the URL, the server version and the parsed file version, picks which
     * side's version to compare, and then either raises the update badge or clears it.
     */
    private fun okGetVersion() {
        val params = HashMap<String, String>()
        val url = Config.getGateWay() + "iTourUser/getLatestVersion"
        params["type"] = "iTour22Pro"

        OkHttpClientManager.getInstance()._postBodyAsyn(url, params, object :
            OkHttpClientManager.ResultCallback<BaseData<LatestNewVersion>>() {
            override fun onError(request: Request, e: Exception) {}
            override fun onResponse(response: BaseData<LatestNewVersion>?) {
                if (response != null) {
                    try {
                        if (response.ok()) {
                            val data = response.data
                            // A null `fileName` throws here. The surrounding catch only prints it,
                            // so nothing below runs and no badge changes.
                            latestUrl = data.fileName!!
                            versionNo = data.versionNo.toString()
                            latestVersion = getLatestVersion(latestUrl)
                            // The side is chosen in order: only left, only right, then both, where
                            // left wins. If both versions are empty, `isUpdater` and `twsVerSion`
                            // keep their earlier values.
                            if (leftVersion.isNotEmpty() && rightVersion.isEmpty() && versionNo != null) {
                                isUpdater = isLatestVersion(leftVersion, versionNo)
                                twsVerSion = leftVersion
                            }
                            if (rightVersion.isNotEmpty() && leftVersion.isEmpty() && versionNo != null) {
                                isUpdater = isLatestVersion(rightVersion, versionNo)
                                twsVerSion = rightVersion
                            }
                            if (leftVersion.isNotEmpty() && rightVersion.isNotEmpty() && versionNo != null) {
                                isUpdater = isLatestVersion(leftVersion, versionNo)
                                twsVerSion = leftVersion
                            }
                            // Update available: the adapter badge is set, the refresh closure
                            // runs, and a `HomeMessageEvent` with update field 1 is posted. The
                            // confirm dialog appears only when `isUpdate` is false.
                            if (isUpdater) {
                                headSetAdapter.setFind(true)
                                lifecycleScope.launch(Dispatchers.Main) {
                                    HardPieceFragmentOkGetVersionOnResponseUpdateRefreshClosure(this@HardPieceFragment).invoke(this)
                                }
                                EventBus.getDefault().post(HomeMessageEvent(if (isMessage) 1 else 0, 1))

                                Log.d("耳机升级-->", isUpdate.toString())
                                if (!isUpdate) {
                                    showUpgrade(getString(R.string.优化已知问题), twsVerSion, versionNo)
                                    isUpdate = false
                                }
                            } else {
                                // No update: the badge is cleared and the event carries 0. The
                                // "already latest" toast shows only when `isVerSion` was set,
                                // which is reset either way.
                                EventBus.getDefault().post(HomeMessageEvent(if (isMessage) 1 else 0, 0))
                                headSetAdapter.setFind(false)
                                lifecycleScope.launch(Dispatchers.Main) {
                                    HardPieceFragmentOkGetVersionOnResponseNoUpdateRefreshClosure(this@HardPieceFragment).invoke(this)
                                }

                                if (isVerSion) {
                                    ToastUtil.showLong(
                                        requireContext(),
                                        getString(R.string.当前是最新版本) + "  " + twsVerSion
                                    )
                                }
                                isVerSion = false

                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }
    /**
     * Returns true only when `current` is strictly older than `latest`, compared part by part on
     * dots. Missing parts count as "0". Numeric parts compare as numbers, others as strings. For
     * example, "1.2.9" against "1.2.10" gives true, and "1.2" against "1.2.0" gives false.
     */
    fun isLatestVersion(current: String, latest: String): Boolean {
        Log.d("当前耳机固件版本--->", current)
        Log.d("最新耳机固件版本--->", latest)
        val cur = current.split(".")
        val lat = latest.split(".")
        for (i in 0 until maxOf(cur.size, lat.size)) {
            val c = cur.getOrElse(i) { "0" }
            val l = lat.getOrElse(i) { "0" }
            val cn = c.toIntOrNull()
            val ln = l.toIntOrNull()
            val cmp = if (cn != null && ln != null) cn.compareTo(ln) else c.compareTo(l)
            if (cmp != 0) return cmp < 0
        }
        return false
    }
    /**
     * Takes the text between the last '-' and the last ".bin", so "firm-1.0.3.bin" gives "1.0.3".
     * A URL without ".bin" makes `substring` throw, which `okGetVersion`'s catch absorbs.
     */
    fun getLatestVersion(url: String): String {
        return  url.substring(url.lastIndexOf("-") + 1, url.lastIndexOf(".bin"))
    }
    /**
     * Does nothing without a current user. Otherwise it asks for the camera permission and opens
     * the offline OCR page only if it is granted.
     */
    internal fun startOcr() {
        if (currentUser != null) {
            PermissionRepo.requestPex(requireActivity(),  PermissionType.SING_CAMERA, getString(R.string.相机权限, getString(R.string.拍照)), getString(R.string.不允许), getString(R.string.去开启)) {
                if (!it) {
                    getString(com.mirevel.baiguotong.R.string.拒绝权限统一提示).toastNative(requireActivity())
                    return@requestPex
                }
                OfflineOcrActivity.startPage(requireContext())
            }
        }
    }

    /**
     * Reads two hex digits at a time as one character code, so "4142" gives "AB". An odd length or
     * a non-hex digit throws.
     */
    private fun hexToString(hex: String): String {
        val sb = StringBuilder()
        for (i in hex.indices step 2) {
            val substring = hex.substring(i, i + 2)
            val decimal = substring.toInt(16)
            sb.append(decimal.toChar())
        }
        return sb.toString()
    }

    /**
     * The confirm path checks, in order: no call, no music, both ears reporting "OutCase", and
     * each battery above 20. For example, 21 and 80 pass, while 20 and 80 stop with a toast. Only
     * after all of them does `pexTips` download the image.
     */
    private fun showUpgrade(count: String, currentVersion: String, newVersion: String) {
        val dialog = UpgradeDialog.newInstanceTips(TipsType.UPGRADE, currentVersion, newVersion, count)
        dialog.setClickTipsSureListener(object : UpgradeDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                if (clickType == 1) {
                    Log.d("耳机升级--->", "耳机位置--->${outCase}")
                    Log.d("耳机升级--->", "是否有音乐播放--->${isMusic}")
                    Log.d("耳机升级--->", "是否有通话--->${isCall}")
                    outCase?.toString()?.let { getEarPosition(it) }
                    if (isCall) {
                        ToastUtil.showLong(context, R.string.您正在通话中不能使用该服务)
                        return
                    }
                    // The `REGISTER_MUSIC_START` command is sent in both branches. While music is
                    // playing, the flow stops after sending it and asks the user to stop playback.
                    if (isMusic) {
                        ToastUtil.showLong(context, R.string.请关闭音乐)
                        twsVm.sendCommand(SendCommandBean(SendCommand.REGISTER_MUSIC_START.value, "不再关注音乐状态\n(${SendCommand.REGISTER_MUSIC_START.value.toString(16)})"))
                        return
                    }else {
                        twsVm.sendCommand(SendCommandBean(SendCommand.REGISTER_MUSIC_START.value, "不再关注音乐状态\n(${SendCommand.REGISTER_MUSIC_START.value.toString(16)})"))
                    }
                    if (leftEarPosition != "OutCase" || rightEarPosition != "OutCase") {
                        Log.d("左耳机状态--->", leftEarPosition)
                        Log.d("右耳机状态--->", rightEarPosition)
                        ToastUtil.showLong(requireContext(), R.string.请确保两只耳机都在连接)
                        return
                    }
                    Log.d("有没有找到耳机电量------>", "yes")
                    outCase?.toString()?.let { getElectricity(it) }
                    if (leftElectricity.toInt() <= 20 || rightElectricity.toInt() <= 20) {
                        ToastUtil.showLong(requireContext(), R.string.请保证两个耳机的电量都在百分之二十以上)
                        return
                    }
                    pexTips(count, currentVersion)
                }
            }
        })
        dialog.show(childFragmentManager, "耳机固件升级提示")
    }
    /**
     * Version checks run only for category 0, so bind result 0 on another category changes
     * nothing.
     */
    internal fun headUpgrade(){
        if (type == 0) {
            okGetVersion()
        }
    }
    /**
     * Closes a visible previous instance before replacing it. The confirm button opens the system
     * Bluetooth settings through the settings action string.
     */
    private fun showIllustrate() {
        if(showIllustrateDialog != null && showIllustrateDialog!!.isVisible){
            showIllustrateDialog?.dismissAllowingStateLoss()
        }
        Log.d("显示弹窗", "---")
        showIllustrateDialog = TwsIndicateDialog.newInstance(TipsType.INSTRUCTIONS_FOR_USE)
        showIllustrateDialog?.setClickTipsSureListener(object : TwsIndicateDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                if (clickType == 1) {
                    val intent = Intent("android.settings.BLUETOOTH_SETTINGS")
                    context?.startActivity(intent)
                }
            }
        })
        showIllustrateDialog?.show(childFragmentManager, "使用说明")
    }

    private fun parseHexVersion(hexVersion: String): String {
        val version = hexVersion.toLong(16)
        val major = (version shr 24) and 0xFF
        val minor = (version shr 16) and 0xFF
        val patch = (version shr 8) and 0xFF
        val build = version and 0xFF
        return String.format("%d.%d.%d.%02d", major, minor, patch, build)
    }

    /**
     * A fresh `HmDevice` replaces the old one before the permission check. On API 31 and above
     * without `BLUETOOTH_CONNECT`, it stays without name or MAC.
     */
    fun createHmDevice() {
        mHmDevice = HmDevice()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mHmDevice?.setDeviceName(currentDevice?.name)
        mHmDevice?.setDeviceMAC(currentDevice?.address)
    }

    /**
     * Builds an SPP configuration around `mHmDevice` and creates the OTA service with this
     * fragment as its listener. Its state and error callbacks below are what drive the update
     * dialogs.
     */
    internal fun startConnect() {
        val config = BesServiceConfig()
        config.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP)
        config.setUSER_FLAG(1)
        config.setImageSideSelection(0)
        config.setDevice(mHmDevice)
        config.setTotaConnect(false)
        config.setCurUpgateType(1)
        config.setCurUser(1)
        config.setIsWithoutResponse(true)
        otaService = BesOtaService(config, this, requireContext())
        Log.d("otaService-->", "${otaService!!.isConnect}")
    }


    /**
     * Points the OTA config at `mFilePath` and starts the transfer with the current breakpoint
     * mode. If `startConnect` never ran, both calls are skipped through the null-safe
     * `otaService`.
     */
    internal fun startOta(breakpoint: Int) {
        val config = RemoteOTAConfig()
        config.setLocalPath(mFilePath)
        otaService?.setOtaConfig(config)
        val info = OTADfuInfo("001", breakpoint)
        otaService?.startDataTransfer(info, this)
    }

    override fun onTotaConnectState(state: Boolean) {
        Log.d(TAG, "onTotaConnectState: $state")
    }

    /**
     * Each code runs on the UI thread and logs its matching string. Only 0x950 also shows a toast.
     * Only 0x943 tears down a showing progress dialog, may show the fail dialog, and restores the
     * update badge and refresh.
     */
    override fun onErrorMessage(msg: Int) {
        Log.e(TAG, "onErrorMessage: ${msg.toString(16)}")
        requireActivity().runOnUiThread {
            when (msg) {
                0x950 -> {
                    Log.i(TAG, getString(R.string.ota_error_get_version_timeout))
                    ToastUtil.showLong(requireContext(), getString(R.string.ota_error_get_version_timeout))
                }
                0x953 -> {
                    Log.i(TAG, getString(R.string.ota_error_get_user_timeout))
                }
                0x940 -> {
                    Log.i(TAG, getString(R.string.ota_error_config_before_start))
                }
                0x941 -> {
                    Log.i(TAG, getString(R.string.ota_error_choose_side))
                }
                0x942 -> {
                    Log.i(TAG, getString(R.string.ota_error_config_begin_start))
                }
                0x943 -> {
                    Log.i(TAG, getString(R.string.ota_error_percent_crc))
                    if (connectLoading.isShow) {
                        connectLoading.dismiss()
                    }
                    // The failure cleanup runs only while the progress dialog is showing, so an
                    // error before the transfer started leaves the badge unchanged.
                    if (otaDialog != null && otaDialog?.isShowing == true) {
                        otaDialog?.dismiss()
                        if (connectLoading.isShow) {
                            connectLoading.dismiss()
                        }
                        if (isVerSion) {
                            showOtaFailDialog()
                            isVerSion = false
                        }
                        val failDialog = otaFailDialog
                        if (failDialog != null && failDialog.isShowing) {
                            val tvNewVersion = failDialog.findViewById<TextView>(R.id.tv_new_version)
                            Log.d("升级--->", ";;;;$versionNo")
                            tvNewVersion.text = String.format(getString(R.string.耳机新版本), versionNo)
                            val tvSure = failDialog.findViewById<TextView>(R.id.sure)
                            tvSure?.setOnClickListener {
                                failDialog.dismiss()
                            }
                        }
                        EventBus.getDefault().post(HomeMessageEvent(if (isMessage) 1 else 0, 1))
                        headSetAdapter.setFind(true)
                        lifecycleScope.launch(Dispatchers.Main) {
                            HardPieceFragmentOnErrorMessageRefreshClosure(this@HardPieceFragment).invoke(this)
                        }
                    }
                }
                0x944 -> {
                    Log.i(TAG, getString(R.string.ota_error_whole_crc))
                }
                0x945 -> {
                    Log.i(TAG, getString(R.string.ota_error_whole_image))
                }
                0x946 -> {
                    Log.i(TAG, getString(R.string.ota_error_set_user))
                }
            }
        }
    }

    /**
     * Codes are printed in hex, so the decimal cases 444 and 666 appear in the log as 1bc and 29a.
     * 444 handles the connection failure like an OTA failure. 0x910 swaps the wait popup for the
     * progress dialog, 0x918 carries progress text, and 0x908 starts the transfer.
     */
    override fun onStateChangedMessage(msg: Int, msgStr: String?) {
        Log.d(TAG, "onStateChangedMessage: ${msg.toString(16)} $msgStr")
        requireActivity().runOnUiThread {
            when (msg) {
                // Unlike 0x943, this runs without checking whether the progress dialog is showing,
                // so the badge event and refresh happen on every 444.
                444 -> {
                    hasConnect = false
                    Log.i(TAG, getString(R.string.connect_failed))
                    otaDialog?.dismiss()
                    if (connectLoading.isShow) {
                        connectLoading.dismiss()
                    }
                    if (isVerSion) {
                        showOtaFailDialog()
                        isVerSion = false
                    }
                    val failDialog = otaFailDialog
                    if (failDialog != null && failDialog.isShowing) {
                        val tvNewVersion = failDialog.findViewById<TextView>(R.id.tv_new_version)
                        Log.d("升级--->", ";;;;$versionNo")
                        tvNewVersion.text = String.format(getString(R.string.耳机新版本), versionNo)
                        val tvSure = failDialog.findViewById<TextView>(R.id.sure)
                        tvSure?.setOnClickListener {
                            failDialog.dismiss()
                        }
                    }
                    EventBus.getDefault().post(HomeMessageEvent(if (isMessage) 1 else 0, 1))
                    headSetAdapter.setFind(true)
                    lifecycleScope.launch(Dispatchers.Main) {
                        HardPieceFragmentOnStateChangedMessageConnectFailedRefreshClosure(this@HardPieceFragment).invoke(this)
                    }
                }
                666 -> {
                    hasConnect = true
                    Log.i(TAG,  "run: ------------BES_CONNECT_SUCCESS")
                }
                0x914 -> {
                    Log.d(TAG, msgStr.toString())
                }
                0x916 -> {
                    Log.d(TAG, getString(R.string.ota_whole_crc_success))
                }
                0x943 -> {
                    Log.d(TAG, getString(R.string.ota_percent_crc_error_resend))
                    if (connectLoading.isShow) {
                        connectLoading.dismiss()
                    }
                    if (otaDialog != null && otaDialog?.isShowing == true) {
                        otaDialog?.dismiss()
                        if (connectLoading.isShow) {
                            connectLoading.dismiss()
                        }
                        if (isVerSion) {
                            showOtaFailDialog()
                            isVerSion = false
                        }
                        val failDialog = otaFailDialog
                        if (failDialog != null && failDialog.isShowing) {
                            val tvNewVersion = failDialog.findViewById<TextView>(R.id.tv_new_version)
                            Log.d("升级--->", ";;;;$versionNo")
                            tvNewVersion.text = String.format(getString(R.string.耳机新版本), versionNo)
                            val tvSure = failDialog.findViewById<TextView>(R.id.sure)
                            tvSure?.setOnClickListener {
                                failDialog.dismiss()
                            }
                        }
                        EventBus.getDefault().post(HomeMessageEvent(if (isMessage) 1 else 0, 1))
                        headSetAdapter.setFind(true)
                        lifecycleScope.launch(Dispatchers.Main) {
                            HardPieceFragmentOnStateChangedMessageCrcErrorRefreshClosure(this@HardPieceFragment).invoke(this)
                        }
                    }
                }
                0x951 -> {
                    Log.d(TAG, "get 'random id' timeout, next step")
                }
                0x954 -> {
                    Log.d(TAG, "set 'upgratetype' timeout, next step")
                }
                0x910 -> {
                    if (connectLoading.isShow) {
                        connectLoading.dismiss()
                    }
                    Log.d(TAG, getString(R.string.ota_start))
                    showOtaProgressDialog()
                }
                0x911 -> {
                    Log.d(TAG, getString(R.string.ota_disconnect_success))
                }
                // Progress comes as text. "37.5" goes through `toFloat` to 37 for the bar, and the
                // raw text goes into the label.
                0x918 -> {
                    if (msgStr != null) {
                        isStart = true
                        progress = msgStr
                        Log.d("下载进度--->", msgStr)
                        if (otaDialog != null && otaDialog?.isShowing == true) {
                            val progressBar = otaDialog!!.findViewById<ProgressBar>(R.id.progressBar)
                            val textViewProgress = otaDialog!!.findViewById<TextView>(R.id.textViewProgress)
                            val tvCount = otaDialog!!.findViewById<TextView>(R.id.tv_count)
                            val tvNewVersion = otaDialog!!.findViewById<TextView>(R.id.tv_new_version)
                            textViewProgress.text = getString(R.string.下载进度) + msgStr + "%"
                            tvCount.text = tipCount
                            tvNewVersion.text =
                                String.format(getString(R.string.耳机新版本), versionNo)
                            progressBar.progress = msgStr.toFloat().toInt()
                        }
                    }
                }
                0x919 -> {
                    Log.d(TAG, "receive OTA_CMD_ROLESWITCH_COMPLETE")
                }
                0x901 -> {
                    Log.d(TAG, getString(R.string.ota_get_version_success))
                }
                0x902 -> {
                    Log.d(TAG, getString(R.string.ota_set_user_success))
                }
                0x903 -> {
                    if (msgStr != null) {
                        Log.i(TAG, msgStr)
                    }
                }
                0x904 -> {
                    Log.d(TAG, getString(R.string.ota_set_upgrade_type_slow))
                }
                0x905 -> {
                    Log.d(TAG, getString(R.string.ota_set_upgrade_type_fast))
                }
                0x906 -> {
                    Log.d(TAG, "role switch random id:$msgStr")
                }
                0x907 -> {
                    Log.d(TAG, "select side ok")
                }
                // On this state the transfer is started with the stored breakpoint mode, and any
                // pending child fragment transactions are run right away.
                0x908 -> {
                    startOta(breakpoint)
                    Log.d(TAG, getString(R.string.ota_no_breakpoint_resume))
                    childFragmentManager.executePendingTransactions()
                }
                0x909 -> {
                    Log.d(TAG, getString(R.string.ota_breakpoint_resume))
                }
            }
        }
    }

    /**
     * Only the toast is moved to the UI thread. Clearing the badge event, resetting `isVerSion`,
     * closing the progress dialog and clearing `TWS_HARD` run on the callback's thread.
     */
    override fun onSuccessMessage(msg: Int) {
        Log.d(TAG, "onSuccessMessage: $msg")
        requireActivity().runOnUiThread {
            ToastUtil.showLong(requireContext(), R.string.升级成功请重启)
        }
        EventBus.getDefault().post(HomeMessageEvent(if (isMessage) 1 else 0, 0))
        isVerSion = false
        otaDialog?.dismiss()
        MMKVPreferencesUtils.putBoolean(MMKVConstant.TWS_HARD, false)
    }

    override fun onOTAStatusChanged(newStatus: OTAStatus?) {
        Log.d(TAG, "onOTAStatusChanged: $newStatus")
    }

    override fun onOTAProgressChanged(progress: Int) {
        Log.d(TAG, "onOTAStatusChanged: $progress")
    }

    /**
     * Each call inflates and stores a new non-cancelable dialog, so progress code updates only the
     * most recent one.
     */
    private fun showOtaProgressDialog() {
        // 获取自定义布局的视图
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_ota_progress, null)
        // 使用 AlertDialog.Builder 构建对话框
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(dialogView)
        builder.setCancelable(false)

        // 创建并显示对话框
        this.otaDialog = builder.create()
        otaDialog?.show()
    }

    /**
     * Same pattern for failures; the callers fill its version text and wire its confirm button
     * after showing it.
     */
    private fun showOtaFailDialog() {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_ota_fail, null)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(dialogView)
        builder.setCancelable(false)

        // 创建并显示对话框
        this.otaFailDialog = builder.create()
        otaFailDialog?.show()
    }

    /**
     * No network returns false with a toast. An empty or missing token shows a toast, opens the
     * login page, finishes the host activity and returns false.
     */
    internal fun isClickAction(): Boolean {
        return if (!Config.availableNetwork) {
            ToastUtil.showLong(context, R.string.网络异常)
            false
        } else if (currentUser?.accessToken.isNullOrEmpty()) {
            ToastUtil.showLong(requireContext(), R.string.登录已过期)
            SkipPageUtils.skipLogin2Page(requireContext())
            requireActivity().finish()
            return false
        }else {
            return true
        }
    }

    /**
     * Confirming picks which id to unbind using the serial `ffff` suffix. If both serials are
     * absent it returns silently. If both are present only the left id is sent, and every other
     * path shows the sent toast. A serial shorter than four characters makes `substring` throw.
     */
    private fun showUnBindTips() {
        val tipsDialog = TextTipsDialog.newInstance(TipsType.TWS_UNBIND)
        tipsDialog.setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                if (clickType == 1) {
                    val leftDeviceIds = leftSn.substring(leftSn.length - 4)
                    val rightDeviceIds = rightSn.substring(rightSn.length - 4)
                    if (leftDeviceIds == "ffff" && rightDeviceIds == "ffff") {
                        return
                    } else if (leftDeviceIds == "ffff" && rightDeviceIds != "ffff") {
                        Log.d("解绑右耳机sn号--->", rightDeviceId)
                        twsVm.unBind(rightDeviceId)
                    } else if (rightDeviceIds == "ffff" && leftDeviceIds != "ffff") {
                        Log.d("解绑左耳机sn号--->", leftDeviceId)
                        twsVm.unBind(leftDeviceId)
                    } else if (leftDeviceIds != "ffff" && rightDeviceIds != "ffff") {
                        Log.d("解绑左右耳机sn号--->", leftDeviceId)
                        twsVm.unBind(leftDeviceId)
                    }
                    Log.d("左耳机sn号", leftDeviceId)
                    Log.d("右耳机sn号", rightDeviceId)
                    ToastUtil.showLong(requireContext(), getString(R.string.已发送消息给绑定用户))
                } else {
                    //取消
                    tipsDialog.dismiss()
                }
            }
        })
        tipsDialog.show(childFragmentManager, "解绑提示")
    }

    /**
     * Both event fields are unwrapped with `!!`, so a post with either one null throws here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun unBindEvent(event: ReceiveUnBindEvent) {
        unBindSn = event.deviceId!!
        bindUid = event.uid!!
        showViewMessage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isCallEvent(event: PhoneCallEvent) {
        isCall = event.isCallConnected
        Log.d("是否在通话状态===", "${isCall}")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isMusicEvent(event: PhoneMusicEvent) {
        isMusic = event.isMusic
        Log.d("是否在播放音乐状态===", "${isMusic}")
    }

    /**
     * Success shows the name, falling back to the username. Failure does the same through an
     * explicit null check, and a post with both null throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun unBindResultEvent(event: UnBindResultEvent) {
        Log.d("绑定结果的通知", "${event.isBind}")
       if (event.isBind) {
           showUnBindSuccessTips(event.name ?: event.username!!)
       }else {
           if (event.name != null) {
               showUnBindFailTips(event.name!!)
           }else {
               showUnBindFailTips(event.username!!)
           }
       }
    }

    /**
     * Any button clears `TWS_HARD` and asks the server for the bind state again with the same
     * `ffff` rules. Unlike `onTwsResp`, it skips the request when the chosen id is empty.
     * Exceptions such as short serials are caught and printed.
     */
    private fun showUnBindSuccessTips(name: String) {
        var tipsDialog = TextTipsDialog.newInstance(TipsType.UNBIND_SUCCESSFUL, name)
        tipsDialog.setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                MMKVPreferencesUtils.putBoolean(MMKVConstant.TWS_HARD, false)
                try {
                    val leftDeviceIds = leftSn.substring(leftSn.length - 4)
                    val rightDeviceIds = rightSn.substring(rightSn.length - 4)
                    if (leftDeviceIds == "ffff" && rightDeviceIds != "ffff") {
                        Log.d("配对右耳机sn号--->", rightDeviceId)
                        leftDeviceId = ""
                        if (rightDeviceId.isEmpty()) return
                        twsVm.getTwsBind(rightDeviceId, leftDeviceId)
                    }else if(rightDeviceIds == "ffff" && leftDeviceIds != "ffff") {
                        Log.d("配对左耳机sn号--->", leftDeviceId)
                        rightDeviceId = ""
                        if (leftDeviceId.isEmpty()) return
                        twsVm.getTwsBind(leftDeviceId, rightDeviceId)
                    }else if(leftDeviceIds != "ffff" && rightDeviceIds != "ffff") {
                        Log.d("配对左右耳机sn号--->", leftDeviceId)
                        if (leftDeviceId.isEmpty() || rightDeviceId.isEmpty()) return
                        twsVm.getTwsBind(leftDeviceId, rightDeviceId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                tipsDialog.dismiss()
            }
        })
        tipsDialog.show(childFragmentManager, "解绑成功")
    }

    private fun showUnBindFailTips(name: String) {
        val tipsDialog = TextTipsDialog.newInstance(TipsType.UNBIND_FAILED, name)
        tipsDialog.setClickTipsSureListener(HardPieceFragmentUnBindFailTipsListener(tipsDialog))
        tipsDialog.show(childFragmentManager, "拒绝解绑")
    }

    /**
     * Offline notices are published on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        mqttOffLine()
    }

    /**
     * Publishes the same userId JSON to two topics, each with argument 2 and its own completion
     * closure.
     */
    private fun mqttOffLine() {
        val params = JSONObject()
        params["userId"] = MQTTHelper.uid
        Log.d("mqtt解绑userId", MQTTHelper.uid)
        MQTTHelper.getInstance().pub(
            params.toJSONString(),
            "/userInfo/starrySkyIoTUnbindNotifyOffline",
            2,
            HardPieceFragmentMqttOffLineClosure()
        )
        MQTTHelper.getInstance().pub(
            params.toJSONString(),
            "/userInfo/starrySkyIoTUnbindResultNotifyOffline",
            2,
            HardPieceFragmentMqttOffLineUnbindResultClosure()
        )
    }

    /**
     * Default threading mode, so the command is forwarded on whatever thread posted it.
     */
    @Subscribe
    fun onSendCommandBean(command: SendCommandBean) {
        Log.d("硬件页--->","开始翻译")
        twsVm.sendCommand(command)
    }

    /**
     * This handler only turns `isMessage` on; the message button is what turns it off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHardMessage( event: HomeMessageEvent) {
        if (event.isVisible == 1) {
            isMessage = true
        }
    }

    /**
     * Sent in a fixed order: status, serials, version, call state. The label text carries the
     * command value in hex for logging.
     */
    private fun sendCommand() {
        twsVm.sendCommand(SendCommandBean(SendCommand.GET_DEVICE_STATUS.value, "获取设备状态\n(${SendCommand.GET_DEVICE_STATUS.value.toString(16)})"))
        twsVm.sendCommand(SendCommandBean(SendCommand.GET_DEVICE_SN.value, "获取设备SN\n(${SendCommand.GET_DEVICE_SN.value.toString(16)})"))
        twsVm.sendCommand(SendCommandBean(SendCommand.GET_VERSION.value, "获取版本信息\r\n(${SendCommand.GET_VERSION.value.toString(16)})"))
        twsVm.sendCommand(SendCommandBean(SendCommand.GET_CALL_STATUS.value, "获取通话状态\n(${SendCommand.GET_CALL_STATUS.value.toString(16)})"))
    }

    /**
     * Category 0: `isFirstFailTips` is armed, then either a toast if already connected, the
     * connect step if a type-2 route is present, or the instructions dialog. Category 1: an
     * existing pairing hands the type-1 route check to the task below, otherwise the pairing popup
     * appears.
     */
    internal fun onAddClick() {
        when (type) {
            0 -> {
                isFirstFailTips = false
                if (Condition.isTwsConnectPari()) {
                    loadingPopup.dismiss()
                    ToastUtil.showLong(requireContext(), getString(R.string.iTour22Pro已连接))
                }else {
                    lifecycleScope.launch {
                        if (MediaRouterManage.isCheckDeviceType(requireContext(), 2)) {
                            isSetting = true
                            startTwsConnect()
                        }else {
                            loadingPopup.dismiss()
                            showIllustrate()
                        }
                    }
                }
            }
            1 -> {
                if (Condition.isPariHeadset()) {
                    loadingPopup.dismiss()
                    lifecycleScope.launch {
                        showNexITour19(MediaRouterManage.isCheckDeviceType(requireContext(), 1))
                    }
                }else {
                    Log.d("显示弹窗","GGGG---")
                    startTwsConnect()
                }
            }
        }
    }

    private fun showNexITour19(isConnect: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            showNexITour19Task(isConnect)
        }
    }

    /**
     * Without a type-2 route it disconnects. With one it reconnects for category 0 and clears
     * `isSetting`, so a failure shows no instructions dialog. `upDataUI` runs right away, before
     * the coroutine's route check finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reFresh(event: DeviceConnectEvent) {
        lifecycleScope.launch {
            if (!MediaRouterManage.isCheckDeviceType(requireContext(), 2)) {
                twsVm.disConnect()
            }else {
                if (type == 0) {
                    isSetting = false
                    startTwsConnect()
                }
            }
        }
        upDataUI()
    }

    /**
     * Default threading mode; the disconnect and redraw run on the poster's thread, and the redraw
     * still moves to the main dispatcher itself.
     */
    @Subscribe
    fun disConnect(event: DisconnectEvent) {
        Log.d("蓝牙设备","---断开连接了----")
        twsVm.disConnect()
        upDataUI()
    }

    /**
     * Confirming opens the message page without the unbind extras, hides the badge and posts the
     * update field from `isUpdater`.
     */
    private fun showViewMessage() {
        val tipsDialog = TextTipsDialog.newInstance(TipsType.VIEW_MESSAGE)
        tipsDialog.setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                if (clickType == 1) {
                    hardMessageResult
                        .launch(Intent(requireContext(), HardMessageActivity::class.java))
                    binding.ivMessage.visibility = View.GONE
                    EventBus.getDefault().post(
                        HomeMessageEvent(
                            0, if (isUpdater) 1 else 0
                        )
                    )

                }
            }
        })
        tipsDialog.show(childFragmentManager, "去查看消息")
    }

    /**
     * Checks the phone's own battery, not the earbuds'. For example, 19 returns false with a
     * toast, and 20 returns true.
     */
    internal fun getBatteryLevel(): Boolean {
        val batteryManager = requireActivity().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // 获取电池级别
        val level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        return if (level < 20) {
            ToastUtil.showLong(requireContext(), R.string.当前电量过低无法使用)
            false
        } else {
            true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallDestroyEvent(event: CallDestroyEvent) {
        Log.d("LinPhoneImpl", "===结束")
         isCall = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTwsResp(resp: TwsResp) {
    }

    /**
     * Acts only while a category 0 device is connected. Types 1 to 3 show the matching dialog and
     * turn `isElectric` off, and type 0 falls through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showElectric(event: ElectricEvent) {
        if (Condition.isTwsConnectPari()) {
            Log.d("耳机电量类型--->", "${event.type}")
            when (event.type) {
                1 -> {
                    showElectric(1)
                    isElectric = false
                }
                2 -> {
                    showElectric(2)
                    isElectric = false
                }
                3 -> {
                    showElectric(3)
                    isElectric = false
                }
            }
        }

    }

    /**
     * Only 1, 2 and 3 map to a tips type; any other value reaches `!!` with null, and each caller
     * in this class passes one of the three.
     */
    private fun showElectric(type: Int) {
        val view = when (type) {
            1 -> TipsType.LEFT_ELECTRIC
            2 -> TipsType.RIGHT_ELECTRIC
            3 -> TipsType.DOUBLE_ELECTRIC
            else -> null
        }
        val tipsDialog = TextTipsDialog.newInstance(view!!)
        tipsDialog.setClickTipsSureListener(HardPieceFragmentShowElectricClosure(tipsDialog))
        tipsDialog.show(childFragmentManager, "电量不足提示")
    }

    /**
     * Shows the already-bound dialog only for category 0, and only when no earlier instance of it
     * is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun txTwoEvent(event: TxDialogEvent) {
        if (headBindDialog == null || !headBindDialog!!.isVisible) {
            if (type == 0) {
                showHeadBind(TipsType.TWICE_CONNECT)
            }
        }
    }

    /**
     * Kept in a field so `txTwoEvent` can check whether it is still visible; any button just
     * closes it.
     */
    private fun showHeadBind(type: TipsType) {
        headBindDialog = TextTipsDialog.newInstance(type)
        headBindDialog?.setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                headBindDialog?.dismiss()
            }
        })
        headBindDialog?.show(childFragmentManager, "耳机已绑定的提示")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProfileEvent) {
        upDataUI()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deviceEvent(event: BleDeviceEven) {
        // Stored for the reconnect that state -1 triggers in `handleConnectionState`.
        connectDevice = event.device
    }
}
