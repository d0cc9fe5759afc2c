/*
 * A non-empty list gets a new MsgOffChatListAdapter on officialRcv, which is made visible; an
 * empty list hides officialRcv without layout space and leaves its old adapter in place.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment

import android.view.View
import com.mirevel.baiguotong.modules.im.official.adapter.MsgOffChatListAdapter
import com.mirevel.baiguotong.modules.im.official.bean.MsgBean

internal fun updateOfficialList(fragment: HomeChatFragment, msgOffList: List<MsgBean>) {
    if (!msgOffList.isNullOrEmpty()) {
        fragment.binding.officialRcv.visibility = View.VISIBLE
        fragment.officialAdapter =
            MsgOffChatListAdapter(fragment.activity, msgOffList)
        fragment.binding.officialRcv.adapter = fragment.officialAdapter
        fragment.officialAdapter?.notifyDataSetChanged()
    } else {
        fragment.binding.officialRcv.visibility = View.GONE
    }
}
