/*
 * Opens SupportChatActivity with LoginManage's customer service info, using requireContext, which
 * throws if the fragment is not attached.
 */
package com.mirevel.baiguotong.modules.home.ui

import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity

class Home2FragmentSupportChatOpener(private val fragment: Home2Fragment) {
    operator fun invoke() {
        fragment.startActivity(SupportChatActivity.newIntent(fragment.requireContext(), LoginManage.customerServiceInfo()))
    }
}
