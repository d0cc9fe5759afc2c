/*
 * Builds a hardware screen with three three-column grids: device features, a single shopping entry
 * and two AR entries, and routes each tap to the matching activity. init registers for EventBus,
 * calls checkAccess on the view model and fills the adapters; it has to do this before onClick and
 * initObservers, because both use the lateinit adapters. The feature grid is rebuilt from current
 * pairing state on a DevicePairingEvent and on each checkAccessSuccess; a SubsicSuccessEvent
 * triggers checkAccess again, which leads to that rebuild. A shopping tap asks for consent, then
 * calls checkInstall, and the isInstall observer opens a shop app.
 */
package com.mirevel.baiguotong.user.fragment

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.kpt_until.CheckUpdateUtil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils
import com.mirevel.baiguotong.common_utils.views.popups.CustomBottomXPopup
import com.mirevel.baiguotong.databinding.FragmentHardwareBinding
import com.mirevel.baiguotong.modules.dialogue.AutoDialogueActivity
import com.mirevel.baiguotong.modules.home.ui.DevicePairingEvent
import com.mirevel.baiguotong.modules.home.vm.HomeViewModel
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig
import com.mirevel.baiguotong.modules.im.event.SubsicSuccessEvent
import com.mirevel.baiguotong.modules.me.ar.ARHistoryActivity
import com.mirevel.baiguotong.modules.me.bean.MyItem
import com.mirevel.baiguotong.modules.me.bean.MyItemEnum
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineDialogueActivity
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineDownActivity
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineOcrActivity
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineTextActivity
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineTranscribeActivity
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceRecordActivity
import com.mirevel.baiguotong.user.activity.ARScanCodeActivity
import com.mirevel.baiguotong.user.activity.HardwareSettingActivity
import com.mirevel.baiguotong.user.adapter.HardArAdapter
import com.mirevel.baiguotong.user.adapter.HardwareAdapter
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.voskoffline.OfflineVoskActivity
import common.velmevel.translate.base.TzService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HardwareFragment : BaseFragment<FragmentHardwareBinding>() {
    val viewModel: HomeViewModel by viewModels()
    /**
     * Time in milliseconds of the last earphone-conversation tap that got past the one-second
     * guard in interceptCondition. It starts at 0, so the first tap always passes.
     */
    var clickTime: Long = 0
    private lateinit var hardAdapter: HardwareAdapter
    private lateinit var shoppingAdapter: HardwareAdapter
    private lateinit var arAdapter: HardArAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHardwareBinding {
        return FragmentHardwareBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Registration is guarded so that calling init again does not register this fragment twice.
     * onDestroy undoes it.
     */
    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Runs before the adapters exist, but its result arrives through the checkAccessSuccess
        // observer, which is attached only at the end of init.
        viewModel.checkAccess()
        hardAdapter = HardwareAdapter()
        // The list is built from Condition's current pairing and offline state, so its icons
        // reflect that state only as of this call.
        hardAdapter.setList(getBluetoothItems())
        binding.hardRcv.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.hardRcv.adapter = hardAdapter

        shoppingAdapter = HardwareAdapter()
        shoppingAdapter.setList(getShoppingItems())
        binding.rcvShoppingMall.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rcvShoppingMall.adapter = shoppingAdapter

        arAdapter = HardArAdapter(getArItems())
        binding.rcvAr.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rcvAr.adapter = arAdapter
        onClick()
        initObservers()
    }

    /**
     * The observers use the fragment itself as lifecycle owner.
     */
    private fun initObservers() {
        // isInstall carries the result of checkInstall. The code treats 0 as the Taobao shop, 1 as
        // the JD shop, and any other value as unsupported, which shows a toast.
        viewModel.isInstall.observe(this) {
            when (it) {
                0 -> {//打开淘宝
                    val intent = Intent()
                    intent.setAction("android.intent.action.VIEW")
                    val content_url =
                        "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=240562751";
                    intent.setData(Uri.parse(content_url))
                    // FLAG_ACTIVITY_NEW_TASK starts the shop app in its own task rather than on
                    // top of this app's back stack.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    requireActivity().startActivity(intent)
                }

                1 -> {//打开京东
                    val intent = Intent()
                    intent.setAction("android.intent.action.VIEW")
                    val content_url =
                        "openApp.jdMobile://virtual?params={\"category\":\"jump\",\"des\":\"jshopMain\",\"shopId\":\"13122558\",\"sourceType\":\"M_sourceFrom\",\"sourceValue\":\"dp\"}";
                    intent.setData(Uri.parse(content_url))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    requireActivity().startActivity(intent)
                }

                else -> {
                    ToastUtil.showLong(requireContext(), getString(R.string.不支持跳转))
                }
            }
        }
        // Reloads the feature grid whenever access checking succeeds, so its icons follow the new
        // pairing or offline state.
        viewModel.checkAccessSuccess.observe(this) {
            hardAdapter.setList(getBluetoothItems())

        }

    }


    private fun onClick() {
        // Opens hardware settings only when Condition reports a paired Bluetooth device; otherwise
        // it shows a toast asking the user to add a device.
        binding.hardSettings.setOnClickListener {
            if (Condition.isPariBluetooth()) {
                startActivity(Intent(context, HardwareSettingActivity::class.java))
            } else {
                ToastUtil.showLong(
                    context,
                    getString(R.string.请添加新设备)
                )
            }
        }
        // Every feature tap needs Condition.isOffline() to be true. When it is false, even the
        // earphone-conversation item only shows the "no paired earphone" toast.
        hardAdapter.setOnItemClickListener { _, _, position ->
            val data = hardAdapter.getItem(position)
            if (Condition.isOffline()) {
                getToBluetoothItems(data)
            } else {
                ToastUtil.showLong(
                    context,
                    getString(R.string.未配对蓝牙耳机)
                )
            }
        }
        arAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as MyItem
            goToArItems(data)
        }


        shoppingAdapter.setOnItemClickListener { _, _, _ ->
            if (fastClick()) return@setOnItemClickListener
            getListApp()

        }

    }

    /**
     * On the first use it shows a consent dialog explaining why the installed-app list is needed.
     * Only "agree" stores homeShoppMall = true and calls checkInstall. Declining stores nothing,
     * so the dialog appears again on the next tap. Once the flag is set, checkInstall runs at
     * once.
     */
    private fun getListApp(){
        if (!MMKVPreferencesUtils.getBoolean("homeShoppMall", false)) {
            val message = String.format(
                getString(R.string.获取应用列表权限),
                getString(R.string.硬件商城)
            )
            XPopup.Builder(requireContext())
                .watchView(binding.shoppingMall)
                .asConfirm(
                    getString(R.string.申请权限标题提示),
                    message,
                    getString(R.string.不允许),
                    getString(R.string.agree), {
                        MMKVPreferencesUtils.putBoolean("homeShoppMall", true)
                        viewModel.checkInstall(requireContext())
                    }, {
                    }, false
                ).show()
        } else {
            viewModel.checkInstall(requireContext())
        }
    }

    private fun showPariDialog(view: View) {
        val builder = XPopup.Builder(requireContext())
            .watchView(view)
            .atView(view)
        builder.asCustom(
            CustomBottomXPopup(
                requireContext()
            )
        ).show()
    }

    /**
     * 蓝牙功能的对应操作
     */
    private fun getToBluetoothItems(item: MyItem) {
        // Only Dual_Earphone_Conversation goes through interceptCondition. The offline items open
        // right away, and Photograph goes through the permission flow in startOcr. Any other type,
        // such as the shopping or AR types, is ignored here.
        when (item.type) {
            MyItemEnum.Dual_Earphone_Conversation -> {// 耳机对话
                if (interceptCondition()) {
                    startActivity(Intent(context, AutoDialogueActivity::class.java))
                }

            }

            MyItemEnum.Offline_Simultaneous_Interpreting -> {// 离线同传
                // context?.let skips the launch when the fragment is no longer attached, instead
                // of throwing.
                context?.let { OfflineVoskActivity.startPage(it, false) }
            }

            MyItemEnum.Dialogue -> {// 对话
                context?.let { OfflineDialogueActivity.startPage(it) }
            }

            MyItemEnum.Photograph -> {// 拍照（图像识别）
                startOcr()
            }

            MyItemEnum.Text_translation -> {// 文本翻译
                context?.let { OfflineTextActivity.startPage(it) }
            }

            MyItemEnum.Speech_Recognition -> {// 语音识别
                context?.let {
                    OfflineTranscribeActivity.startPage(
                        it,
                        true
                    )
                }

            }

            MyItemEnum.Offline_Translation_Package_Download -> {// 离线翻译包下载
                context?.let { OfflineDownActivity.startPage(it,TzService.NONE) }
            }

            MyItemEnum.HISTORY -> {// 历史记录
                startActivity(
                    Intent(context, TeleconferenceRecordActivity::class.java)
                        .putExtra("LX_SERVICE_NAME", "OFFLINE")
                )
            }

            else -> {

            }
        }
    }

    /**
     * Returns a new list of eight items in a fixed order, which is also their grid order. Only the
     * first icon depends on Condition.isPariHeadset(); the other seven switch to their "_add"
     * variant when Condition.isOffline() is true.
     */
    private fun getBluetoothItems(): MutableList<MyItem> {
        val list: MutableList<MyItem> = ArrayList()
        // Logs both pairing flags each time the list is rebuilt.
        Log.d("配对情况", "${Condition.isPariHeadset()}；；${Condition.isOffline()}")
        list.add(
            MyItem(
                MyItemEnum.Dual_Earphone_Conversation,
                if (Condition.isPariHeadset()) R.drawable.head_headset_add else R.drawable.head_headset,
                R.string.耳机对话
            )
        )
        list.add(
            MyItem(
                MyItemEnum.Offline_Simultaneous_Interpreting,
                if (Condition.isOffline()) R.drawable.head_transfer_add else R.drawable.head_transfer,
                R.string.离线同传
            )
        )
        list.add(
            MyItem(
                MyItemEnum.Dialogue,
                if (Condition.isOffline()) R.drawable.head_dialogue_add else R.drawable.head_dialogue,
                R.string.离线对话
            )
        )
        list.add(
            MyItem(
                MyItemEnum.Photograph,
                if (Condition.isOffline()) R.drawable.head_photograph_add else R.drawable.head_photograph,
                R.string.离线拍照
            )
        )
        list.add(
            MyItem(
                MyItemEnum.Text_translation,
                if (Condition.isOffline()) R.drawable.head_text_add else R.drawable.head_text,
                R.string.离线文本翻译
            )
        )
        list.add(
            MyItem(
                MyItemEnum.Speech_Recognition,
                if (Condition.isOffline()) R.drawable.head_voice_add else R.drawable.head_voice,
                R.string.语音识别
            )
        )
        list.add(
            MyItem(
                MyItemEnum.Offline_Translation_Package_Download,
                if (Condition.isOffline()) R.drawable.head_offline_add else R.drawable.head_offline,
                R.string.离线包下载
            )
        )
        list.add(
            MyItem(
                MyItemEnum.HISTORY,
                if (Condition.isOffline()) R.drawable.head_history_add else R.drawable.head_history,
                R.string.历史记录
            )
        )
        return list
    }

    /**
     * The list holds a single entry. Its click handler ignores the position, so the item's type is
     * never read.
     */
    private fun getShoppingItems(): MutableList<MyItem> {
        val list: MutableList<MyItem> = ArrayList()
        list.add(
            MyItem(
                MyItemEnum.SHOPING_GOODS,
                R.drawable.icon_home_shopping_tag,
                R.string.硬件商城
            )
        )
        return list
    }

    /**
     * Handles only AR_HISTORY and AR_SCAN; any other type does nothing.
     */
    private fun goToArItems(item: MyItem) {
        when (item.type) {
            MyItemEnum.AR_HISTORY -> {// 历史记录
                startActivity(Intent(context, ARHistoryActivity::class.java))
            }

            MyItemEnum.AR_SCAN -> {
                startActivity(Intent(requireContext(), ARScanCodeActivity::class.java))
            }

            else -> {}
        }
    }

    private fun getArItems(): MutableList<MyItem> {
        val list: MutableList<MyItem> = ArrayList()
        // Scan comes first and history second, which sets their order in the AR grid.
        list.add(MyItem(MyItemEnum.AR_SCAN, R.drawable.user_ar_scan_icon, R.string.登录二维码))
        list.add(MyItem(MyItemEnum.AR_HISTORY, R.drawable.head_history_add, R.string.历史记录))
        return list
    }

    /**
     * Does nothing when currentUser is null. With camera permission already granted, it opens the
     * offline OCR page directly.
     */
    private fun startOcr() {
        if (currentUser != null) {
            if (!PermissionUtils.checkSingCamera(requireContext())) {
                val message = String.format(
                    getString(R.string.相机权限),
                    getString(R.string.拍照)
                )
                XPopup.Builder(requireContext())
                    .atView(binding.hardwareText)
                    .watchView(binding.hardwareText)
                    .asConfirm(
                        getString(R.string.申请权限标题提示),
                        message,
                        getString(R.string.不允许),
                        getString(R.string.去开启), {
                            // The first confirmation stores homeOcrPex and asks for camera
                            // permission through the system. Any later confirmation opens the
                            // app's permission settings page instead, even if the user never saw
                            // the system prompt.
                            if (!MMKVPreferencesUtils.getBoolean("homeOcrPex", false)) {
                                MMKVPreferencesUtils.putBoolean("homeOcrPex", true)
                                PermissionUtils.requestSingCamera(
                                    requireActivity(),
                                    HardwareFragmentStartOcrCameraPexClosure(this)
                                )
                            } else {
                                PermissionUtil.getInstance()
                                    .jumpPermissionPage(requireContext())
                            }
                        }, {}, false
                    ).show()
            } else {
                context?.let { OfflineOcrActivity.startPage(it) }
            }
        }
    }


    /**
     * Checked last by interceptCondition. It fails with a toast when Config reports no network. A
     * missing user or an empty access token counts as an expired login: the getter shows a toast,
     * opens the login page and finishes the host activity, so the caller must not touch the
     * activity after a false result.
     */
    private val isClickAction: Boolean
        get() {
            if (!Config.availableNetwork) {
                ToastUtil.showLong(
                    context,
                    R.string.网络异常
                )
                return false
            }
            if (this.currentUser == null || this.currentUser.accessToken
                    .isNullOrEmpty()
            ) {
                ToastUtil.showLong(
                    requireContext(),
                    R.string.登录已过期
                )
                SkipPageUtils.skipLogin2Page(requireContext())
                requireActivity().finish()
                return false
            }
            return true
        }

    /**
     * Both handlers share a name, and EventBus tells them apart by parameter type. ThreadMode.MAIN
     * makes it safe to touch the adapter here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addHardEvent(event: DevicePairingEvent) {
        hardAdapter.setList(getBluetoothItems())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addHardEvent(event: SubsicSuccessEvent) {
        // Does not rebuild the list itself; the rebuild happens in the checkAccessSuccess observer
        // once checkAccess succeeds.
        viewModel.checkAccess()
    }

    /**
     * Returns true only when all checks pass, in this order: the one-second guard, no forced
     * update, no active RTC call, then isClickAction. Example: a tap at 5000 ms sets clickTime to
     * 5000. A tap at 5600 ms fails because 600 < 1000, and clickTime stays 5000. A tap at 6100 ms
     * passes the guard because 1100 ≥ 1000.
     */
    private fun interceptCondition(): Boolean {
        val current = System.currentTimeMillis()
        if (current - clickTime < 1000) {
            return false
        }
        else { // 强制更新版本提示
            // clickTime is updated before the remaining checks, so a tap rejected for a forced
            // update, an active call or login still starts a new one-second window.
            clickTime = current
            if (Config.isForceUpdates) {
                ToastUtil.showLong(
                    context,
                    R.string.请更新版本
                )
                // Shows the update prompt in addition to the toast, and the tap is rejected.
                CheckUpdateUtil(requireContext()).upDataVersionTips()
                return false
            }
            if (RTCConfig.is_calling) {
                ToastUtil.showLong(
                    context,
                    R.string.您正在通话中不能使用该服务
                )
                return false
            }
            return isClickAction
        }
    }

    /**
     * Unregisters on destroy, matching the registration in init, so EventBus stops delivering
     * events to this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }
}
