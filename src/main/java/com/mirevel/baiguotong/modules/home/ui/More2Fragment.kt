/*
 * Shows the view model's toolMore list in a three-column grid through an injected adapter, and
 * starts one activity for each tapped tool type. Chat and shop taps first pass isClickAction,
 * which checks the network and then the login. An expired login sends the user to the login page
 * and finishes the host activity. Tool types without a branch do nothing.
 */
package com.mirevel.baiguotong.modules.home.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.databinding.FragmentMore2Binding
import com.mirevel.baiguotong.modules.chat.HomeChatActivity
import com.mirevel.baiguotong.modules.home.adapter.ToolAdapter
import com.mirevel.baiguotong.modules.home.model.Tool
import com.mirevel.baiguotong.modules.home.model.ToolEnum
import com.mirevel.baiguotong.modules.home.vm.HomeViewModel
import com.mirevel.baiguotong.modules.mall.MallActivity
import com.mirevel.baiguotong.modules.offline.ui.OfflineMenuActivity
import com.mirevel.baiguotong.modules.offline.ui.PhotoTranslateActivity
import com.mirevel.baiguotong.modules.offline.ui.TextTranslateActivity
import com.mirevel.baiguotong.user.activity.HardPieceActivity
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The "more" tab: a second tool grid with the hubs (chat, devices, offline packs, shop) and the
 * offline translators.
 */
@AndroidEntryPoint
class More2Fragment : Hilt_More2Fragment<FragmentMore2Binding>() {

    /**
     * viewModels() scopes this to the fragment, so it is a separate HomeViewModel from any
     * instance the host activity holds.
     */
    val viewModel: HomeViewModel by viewModels()

    /**
     * Assigned by the base class's inject call during onAttach.
     */
    @Inject
    lateinit var adapter: ToolAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMore2Binding =
        FragmentMore2Binding.inflate(inflater, container, false)

    override fun init() {
        binding.tvTitle.setText(R.string.更多功能)
        // With toolMore's six entries, three columns give two full rows.
        binding.rcv.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rcv.adapter = adapter
        adapter.setNewInstance(viewModel.toolMore)
        // The lambda's adapter parameter shadows the field; the cast holds because the list is
        // filled only from toolMore.
        adapter.setOnItemClickListener { adapter, _, i ->
            openTool(adapter.getItem(i) as Tool)
        }
    }

    private fun openTool(tool: Tool) {
        // The offline tools work without network or account; the hubs need both.
        when (tool.type) {
            ToolEnum.OFFLINE -> startActivity(Intent(requireContext(), OfflineMenuActivity::class.java))
            ToolEnum.TXT_TRANSLATE -> startActivity(Intent(requireContext(), TextTranslateActivity::class.java))
            ToolEnum.PIC_TRANSLATE -> startActivity(Intent(requireContext(), PhotoTranslateActivity::class.java))
            ToolEnum.DEVICE -> startActivity(Intent(requireContext(), HardPieceActivity::class.java))
            // Only CHAT and SHOPPING_MALL are gated by isClickAction; OFFLINE, TXT_TRANSLATE,
            // PIC_TRANSLATE and DEVICE open directly.
            ToolEnum.CHAT -> if (isClickAction()) startActivity(Intent(requireContext(), HomeChatActivity::class.java))
            ToolEnum.SHOPPING_MALL -> if (isClickAction()) startActivity(Intent(requireContext(), MallActivity::class.java))
            else -> {}
        }
    }

    private fun isClickAction(): Boolean {
        // The network is checked first: when offline, the user sees a toast and the method returns
        // false without checking the login.
        if (!Config.availableNetwork) {
            ToastUtil.showLong(context, R.string.网络异常)
            return false
        }
        // A null user, or a null or empty token, counts as an expired login; finishing the host
        // activity after starting login removes it from the back stack.
        if (currentUser == null || currentUser.accessToken.isNullOrEmpty()) {
            ToastUtil.showLong(requireContext(), R.string.登录已过期)
            SkipPageUtils.skipLogin2Page(requireContext())
            requireActivity().finish()
            return false
        }
        return true
    }
}
