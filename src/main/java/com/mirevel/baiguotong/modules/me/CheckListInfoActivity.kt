/*
 * Shows a fixed list of five personal-information categories and opens a detail page for the first
 * four, passing along info fetched from ListInfoViewModel. init wires the adapter, builds the
 * loading popup and registers the observer and click handlers. Each onResume shows the popup and
 * requests the data again. The observer caches any non-empty result in basicInfoList and dismisses
 * the popup. Row clicks hand that cache to BasicUserInfoActivity.
 */
package com.mirevel.baiguotong.modules.me

import android.content.Intent
import androidx.activity.viewModels
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.ActivityCheckListInfoBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity
import com.mirevel.baiguotong.modules.me.adapter.CheckListInfoAdapter
import com.mirevel.baiguotong.modules.me.bean.BasicInfo
import com.mirevel.baiguotong.modules.me.bean.BasicUserType
import com.mirevel.baiguotong.modules.me.view_modes.ListInfoViewModel
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CheckListInfoActivity :
    Hilt_CheckListInfoActivity<ActivityCheckListInfoBinding>() {
    private val viewModel: ListInfoViewModel by viewModels()

    @Inject
    lateinit var adapter: CheckListInfoAdapter

    private lateinit var loadingPopup: LoadingPopupView
    /**
     * Holds the most recent non-empty result; row clicks pass it to the detail page, so it stays
     * empty until the first non-empty response arrives.
     */
    private val basicInfoList: MutableList<BasicInfo> = ArrayList()

    override fun createBinding(): ActivityCheckListInfoBinding {
        return ActivityCheckListInfoBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.个人信息清单)
        binding.rcvInfo.adapter = adapter
        // Row positions follow the order of getListInfo, which the position switch in the item
        // click listener relies on.
        adapter.setList(getListInfo())
        loadingPopup = XPopup.Builder(mContext)
            .isCenterHorizontal(true) //是否与中间对齐，默认false
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(
                "  " + getString(R.string.loading_in) + "  ",
                R.layout.xpopup_center_impl_loading, LoadingPopupView.Style.Spinner
            )


        viewModel.list.observe(this) {
            // A null or empty response keeps the previous cache instead of wiping it, but the
            // popup is still dismissed below.
            if (!it.isNullOrEmpty()) {
                basicInfoList.clear()
                basicInfoList.addAll(it)
            }
            loadingPopup.smartDismiss()
        }
        binding.floatImg.setOnClickListener {
            // Users whose MQTTHelper roleId is "3" get no reaction from this button.
            if (MQTTHelper.roleId == "3") return@setOnClickListener
            // 跳转联系客服
            if (currentUser != null && !currentUser?.accessToken.isNullOrEmpty()) {
                startActivity(SupportChatActivity.newIntent(this, LoginManage.customerServiceInfo()))
            } else {
                ToastUtil.showLong(this, R.string.登录已过期)
                SkipPageUtils.skipLogin2Page(this)
                finish()
            }
        }
        binding.tvContentUs.setOnClickListener { startActivity(Intent(this, ContactUsActivity::class.java)) }
        adapter.setOnItemClickListener { _, _, position ->
            val item: String =adapter.getItem(position)
            // Positions 0–3 map to the four BasicUserType values in list order; position 4
            // (registration time) and anything beyond do nothing.
            when (position) {
                0 -> BasicUserInfoActivity.startPage(this, item, BasicUserType.BASE_INFO, basicInfoList)
                1 -> BasicUserInfoActivity.startPage(this, item, BasicUserType.USAGE_INFO, basicInfoList)
                2 -> BasicUserInfoActivity.startPage(this, item, BasicUserType.DEVICE_INFO, basicInfoList)
                3 -> BasicUserInfoActivity.startPage(this, item, BasicUserType.ADDRESS_BOOK_INFO, basicInfoList)
                4 -> {}
                else -> {}
            }
        }
    }


    private fun getListInfo(): List<String> {
        val list: MutableList<String> = ArrayList()
        list.add(getString(R.string.用户基本信息))
        list.add(getString(R.string.使用过程信息))
        list.add(getString(R.string.当前设备信息))
        list.add(getString(R.string.通信录))
        list.add(getString(R.string.注册时间))
        return list
    }

    override fun onResume() {
        super.onResume()
        // Relies on init having already assigned loadingPopup; a lateinit read before that throws.
        loadingPopup.show()
        viewModel.getOwnInfo()
    }
}
