/*
 * Lists the seven kinds of dial list entries as fixed constants.
 */
package com.mirevel.baiguotong.modules.voip.utils

enum class DialListType{
    CALL_TRANSLATE,
    CALL_NETWORK,
    CALL_LISTENING,
    CALL_SMS,
    CALL_CONTACTS,
    CALL_HISTORY,
    CALL_DEMO_VIDEO
}
