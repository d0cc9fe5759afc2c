/*
 * Carries a nullable CallMessage list, which DialTranslateService hands to the floating window's
 * refreshData.
 */
package com.mirevel.baiguotong.modules.voip.ui.services

import com.mirevel.baiguotong.modules.voip.bean.CallMessage

class RefreshCallMsgEvent(var list: List<CallMessage>?)
