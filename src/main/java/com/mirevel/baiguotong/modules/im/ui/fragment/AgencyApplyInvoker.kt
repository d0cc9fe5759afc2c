/*
 * Stores the team id on the fragment first, then hands that stored id to viewModel.agencyApply.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment

import android.content.Context

class AgencyApplyInvoker(
    private val fragment: HomeChatFragment,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(teamId: String) {
        fragment.teamId = teamId
        fragment.viewModel.agencyApply(context,fragment.teamId)
    }
}
