/*
 * Acts as a (String) -> Unit callback bound to one ChatMessageFragment and a Context.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import android.content.Context
import com.mirevel.baiguotong.modules.home.vm.HomeViewModel

//扫码得到团队ID后，记录并申请加入该团队
class ChatMessageScanTeamHandler(private val fragment: ChatMessageFragment, private  val context:Context): (String) -> Unit {
    override fun invoke(it: String) {
        // The id is stored first, so agencyApply receives the value the fragment now holds.
        fragment.teamId=it
        fragment.viewModel.agencyApply(context, fragment.teamId)
    }
}
