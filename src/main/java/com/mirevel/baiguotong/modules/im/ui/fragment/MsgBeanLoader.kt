/*
 * Reads MsgBeans from the fragment's messageDao; null when messageDao is null.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment

import com.mirevel.baiguotong.modules.im.official.bean.MsgBean

internal fun loadMsgBeans(fragment: HomeChatFragment): List<MsgBean>? {
    return fragment.messageDao?.getMsgBean()
}
