package com.mirevel.baiguotong.modules.moment.ui.fragment

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.core.extension.checkContent
import com.mirevel.baiguotong.core.extension.loadHeadFromUrl
import com.mirevel.baiguotong.databinding.FragmentMomentBinding
import com.mirevel.baiguotong.databinding.LayoutTabItemBinding
import com.mirevel.baiguotong.modules.data.event.NetChangeEvent
import com.mirevel.baiguotong.modules.im.event.UserInfoModifyEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.adapter.MomentPageAdapter
import com.mirevel.baiguotong.modules.moment.model.Module
import com.mirevel.baiguotong.modules.moment.model.OffLineNum
import com.mirevel.baiguotong.modules.moment.ui.AddMomentActivity
import com.mirevel.baiguotong.modules.moment.ui.MomentNoticeActivity
import com.mirevel.baiguotong.modules.moment.ui.UserInfoActivity
import com.mirevel.baiguotong.modules.moment.viewmodel.MomentViewModel
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment

@AndroidEntryPoint
class MomentFragment : Hilt_MomentFragment<FragmentMomentBinding>() {

    private val momentViewModel by viewModels<MomentViewModel>()

    lateinit var momentPageAdapter: MomentPageAdapter

    private var tabMediator: TabLayoutMediator? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMomentBinding {
        return FragmentMomentBinding.inflate(inflater)
    }

    override
    fun init() {
        // Registered here and unregistered only in onDestroy, so the subscribers below keep
        // receiving events for the whole fragment lifetime.
        EventBus.getDefault().register(this)
        momentPageAdapter = MomentPageAdapter(this)
        binding.run {
            vpMoment.adapter = momentPageAdapter
            momentViewModel.getModules().observe(this@MomentFragment) {
                updateTopic(it)
            }
            currentUser.avatar?.let { imgLeft.loadHeadFromUrl(it) }
            imgLeft.setOnClickListener {
                // Each header button checks the network first, then the token, before opening a
                // screen.
                if (!Config.availableNetwork) {
                    ToastUtil.showLong(context, R.string.网络异常)
                    return@setOnClickListener
                }
                // An empty or missing token sends the user to login and finishes the host
                // activity, so nothing is opened.
                if (currentUser?.accessToken.isNullOrEmpty()) {
                    ToastUtil.showLong(requireContext(), R.string.登录已过期)
                    SkipPageUtils.skipLogin2Page(requireContext())
                    requireActivity().finish()
                    return@setOnClickListener
                }
                // Opens the current user's own profile; MQTTHelper.uid must parse as a Long here.
                startActivity(Intent(context,UserInfoActivity::class.java).putExtra("postUid", MQTTHelper.uid.toLong()))
            }
            tvTitle.text = getString(R.string.动态)
            imgNotice.setOnClickListener {
                if (!Config.availableNetwork) {
                    ToastUtil.showLong(context, R.string.网络异常)
                    return@setOnClickListener
                }
                if (currentUser?.accessToken.isNullOrEmpty()) {
                    ToastUtil.showLong(requireContext(), R.string.登录已过期)
                    SkipPageUtils.skipLogin2Page(requireContext())
                    requireActivity().finish()
                    return@setOnClickListener
                }
                startActivity(Intent(context, MomentNoticeActivity::class.java))
            }
            imgRight.setOnClickListener {
                if (!Config.availableNetwork) {
                    ToastUtil.showLong(context, R.string.网络异常)
                    return@setOnClickListener
                }
                if (currentUser?.accessToken.isNullOrEmpty()) {
                    ToastUtil.showLong(requireContext(), R.string.登录已过期)
                    SkipPageUtils.skipLogin2Page(requireContext())
                    requireActivity().finish()
                    return@setOnClickListener
                }
                startActivity(Intent(context, AddMomentActivity::class.java))
            }
        }
        // Requests the offline count, which comes back through onOffLineNum.
        momentViewModel.getOffLine()
    }

    private fun updateTopic(moduleList: List<Module>?) {
        Log.d("动态", Gson().toJson(moduleList))
        // A null list is passed as empty, so the pager shows no pages instead of keeping old ones.
        momentPageAdapter.moduleList = moduleList.orEmpty()
        // A new mediator is built on every module emission so the tab titles follow the latest
        // list given to the adapter.
        tabMediator?.detach()
        val tabLayoutMediator = TabLayoutMediator(
            binding.tab, binding.vpMoment
        ) { tab, position ->
            if (moduleList?.size == 0) {
                return@TabLayoutMediator
            }
            LayoutTabItemBinding.inflate(layoutInflater).apply {
                tab.customView = root
                androidRIdText1.text = moduleList?.get(position)?.name
                tab.text = moduleList?.get(position)?.name
            }
        }
        tabLayoutMediator.attach()
        tabMediator = tabLayoutMediator
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOffLineNum(offLineNum:OffLineNum){
        // Counts above 99 are shown as "99" so the badge stays two digits wide; 150 shows "99".
        if (offLineNum.num > 99){
            binding.tvNum.text = "99"
        }else if (offLineNum.num < 1){
            // Zero or negative counts clear the text, and checkContent below then sees an empty
            // badge.
            binding.tvNum.text = ""
        }else{
            binding.tvNum.text = offLineNum.num.toString()
        }
        binding.tvNum.checkContent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netChangeEvent(event: NetChangeEvent?) {
        binding?.apply {
            // The banner shows only when an event arrives with isNormal false; a null event or a
            // null isNormal hides it.
            tvNetworkStatus.isVisible = event?.isNormal?.not() == true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyUserInfo(event: UserInfoModifyEvent){
        // Only modifyType "1" reloads the avatar; other modify types leave the header as it is.
        if ("1" == event.modifyType){
            currentUser.avatar?.let { binding.imgLeft.loadHeadFromUrl(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
