/*
 * Handles a permission result. If granted, it starts a device check, shows the loading popup and
 * later re-runs the add click. If refused, it shows the shared refusal toast.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.MediaRouterManage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 权限申请结果处理
 */
internal class HardPieceFragmentInitOnclickAddPexClosure(private val fragment: HardPieceFragment) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            MediaRouterManage.checkDevice(fragment.requireContext())
            fragment.loadingPopup.show()
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                // The wait runs in lifecycleScope, so the four seconds are cancelled if the
                // fragment's lifecycle is destroyed first.
                delay(4000)
                if (fragment.isClickAction()) fragment.onAddClick()
            }
        } else {
            fragment.getString(R.string.拒绝权限统一提示).toastNative(fragment.requireContext())
        }
    }
}
