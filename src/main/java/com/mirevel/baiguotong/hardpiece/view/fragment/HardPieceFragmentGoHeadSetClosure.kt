/*
 * Routes a tapped menu entry from the hardware-piece screen to the matching screen or headset
 * action. The single class is a suspend function of CoroutineScope, so an instance can be handed
 * to code that expects such a function, and `invoke` branches on `item.type`. Most branches run a
 * chain of guards on the fragment, such as `interceptCondition`, the multi-device check, the call
 * flag, `isClickAction` and a headset check, and stop at the first one that fails. Only the
 * branches that pass every guard start an activity or send headset commands. The code reads the
 * fragment's `isCall`, `subtype` and `twsVm`, and it writes `isVerSion` and `isUpdate`.
 */
package com.mirevel.baiguotong.hardpiece.view.fragment

import android.content.Intent

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.MediaRouterManage
import com.mirevel.baiguotong.hardpiece.view.activity.OfflineHeadsetActivity
import com.mirevel.baiguotong.hardpiece.view.activity.TwsPhoneInterpretingActivity
import com.mirevel.baiguotong.hardpiece.view.activity.TwsVoipPhoneActivity
import com.mirevel.baiguotong.modules.ar.activity.WifiFileReceiverActivity
import com.mirevel.baiguotong.modules.capture.ui.CaptureTranslateActivity
import com.mirevel.baiguotong.modules.dialogue.AutoDialogueActivity
import com.mirevel.baiguotong.modules.listen.AsrListenerActivity
import com.mirevel.baiguotong.modules.me.HistoryListActivity
import com.mirevel.baiguotong.modules.me.ar.ARHistoryActivity
import com.mirevel.baiguotong.modules.me.ar.ARProjectionActivity
import com.mirevel.baiguotong.modules.me.bean.MyItemEnum
import com.mirevel.baiguotong.modules.me.bean.MyItemText
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineDialogueActivity
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineDownActivity
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineTextActivity
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineTranscribeActivity
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.twslibrary.data.SendCommandBean
import com.mirevel.baiguotong.twslibrary.enums.SendCommand
import com.mirevel.baiguotong.user.activity.ARScanCodeActivity
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.voskoffline.OfflineVoskActivity

import common.velmevel.translate.base.TzService

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the tapped item and the fragment that hosts it. Every context, flag and navigation call
 * goes through `fragment`, so the fragment must be attached when `invoke` runs.
 */
internal class HardPieceFragmentGoHeadSetClosure(
    private val item: MyItemText,
    private val fragment: HardPieceFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Nothing is returned. Each branch either finishes or leaves through an early `return`. A type
     * that no branch lists falls to the empty `else` and does nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (item.type) {
            // The guards run in this order: interceptCondition, then the multi-device toast, then
            // the in-call toast, then isClickAction, then the paired-headset check. Only the last
            // case starts the activity.
            MyItemEnum.ONLINE_SIMULTANEOUS_INTERPRETING -> {//在线同传
                if (!fragment.interceptCondition()) return
                if (MediaRouterManage.multiDevice(fragment.requireContext())) {
                    fragment.getString(R.string.请不要同时连接两个设备).toastNative(fragment.requireContext())
                    return
                }
                if (fragment.isCall) {
                    ToastUtil.showLong(fragment.context, R.string.您正在通话中不能使用该服务)
                } else {
                    // When isClickAction returns false, the branch ends with no toast, so any
                    // feedback has to come from isClickAction itself.
                    if (fragment.isClickAction()) {
                        if (Condition.isTwsConnectPari()) {
                            val intent =
                                Intent(fragment.requireContext(), CaptureTranslateActivity::class.java)
                            // The extra joins the service id and the fragment subtype with an
                            // underscore. For example, if id() gave 5 and subtype were 2, SUBTYPE
                            // would be "5_2".
                            intent.putExtra(
                                "SUBTYPE",
                                "${LxService.LIVE_SIMULTANEOUS_INTERPRETING.id()}_${fragment.subtype}"
                            )
                            // The value "tws" is what separates this launch from the CROSS_APP
                            // branch. That branch opens the same CaptureTranslateActivity with
                            // "audio" and a different service id.
                            intent.putExtra(
                                "type", "tws"
                            )
                            fragment.startActivity(intent)
                        } else {
                            ToastUtil.showLong(fragment.context, R.string.尚未连接耳机)
                        }
                    }
                }

            }

            // The three AR entries open their screens directly, with no connection, call or click
            // checks.
            MyItemEnum.AR_HISTORY -> {
                fragment.startActivity(Intent(fragment.context, ARHistoryActivity::class.java))
            }

            MyItemEnum.AR_PROJECTION -> {
                fragment.startActivity(Intent(fragment.context, ARProjectionActivity::class.java))
            }

            MyItemEnum.AR_File_Transfers -> {
                fragment.startActivity(Intent(fragment.context, WifiFileReceiverActivity::class.java))
            }

            // This branch uses the same guard chain as online interpreting but opens
            // AsrListenerActivity, tagged "tws".
            MyItemEnum.FACE_TO_FACE_DIALOGUE -> {//面对面对话
                if (!fragment.interceptCondition()) return
                if (MediaRouterManage.multiDevice(fragment.requireContext())) {
                    fragment.getString(R.string.请不要同时连接两个设备).toastNative(fragment.requireContext())
                    return
                }
                if (fragment.isCall) {
                    ToastUtil.showLong(fragment.context, R.string.您正在通话中不能使用该服务)
                } else {
                    if (fragment.isClickAction()) {
                        if (Condition.isTwsConnectPari()) {
                            fragment.startActivity(
                                Intent(
                                    fragment.context,
                                    AsrListenerActivity::class.java
                                ).putExtra("type", "tws")
                            )
                        } else {
                            ToastUtil.showLong(fragment.context, R.string.尚未连接耳机)
                        }
                    }
                }

            }

            // Here the call check runs before the multi-device check. During a call, the in-call
            // toast is shown even when two devices are connected.
            MyItemEnum.TELEPHONE_INTERPRETING -> {//电话同传
                if (!fragment.interceptCondition()) return

                if (fragment.isCall) {
                    ToastUtil.showLong(fragment.context, R.string.您正在通话中不能使用该服务)
                } else {
                    if (MediaRouterManage.multiDevice(fragment.requireContext())) {
                        fragment.getString(R.string.请不要同时连接两个设备).toastNative(fragment.requireContext())
                        return
                    }
                    if (fragment.isClickAction()) {
                        if (Condition.isTwsConnectPari()) {
                            // The activity is started with the extra onClick set to "init".
                            fragment.startActivity(
                                Intent(
                                    fragment.context,
                                    TwsVoipPhoneActivity::class.java
                                ).putExtra("onClick", "init")
                            )
                        } else {
                            ToastUtil.showLong(fragment.context, R.string.尚未连接耳机)
                        }
                    }
                }

            }

            // This branch adds a battery gate after the multi-device check. When getBatteryLevel
            // returns false, the branch stops here without a toast of its own.
            MyItemEnum.CROSS_APP -> {//跨应用翻译
                if (!fragment.interceptCondition()) return
                if (MediaRouterManage.multiDevice(fragment.requireContext())) {
                    fragment.getString(R.string.请不要同时连接两个设备).toastNative(fragment.requireContext())
                    return
                }
                if (!fragment.getBatteryLevel()) return
                if (fragment.isCall) {
                    ToastUtil.showLong(fragment.context, R.string.您正在通话中不能使用该服务)
                } else {
                    if (fragment.isClickAction()) {
                        if (Condition.isTwsConnectPari()) {
                            val intent =
                                Intent(fragment.requireContext(), CaptureTranslateActivity::class.java)
                            intent.putExtra(
                                "SUBTYPE", "${LxService.AUDIO_AND_VIDEO_SIMULTANEOUS_INTERPRETING.id()}_${fragment.subtype}"
                            )
                            intent.putExtra(
                                "type", "audio"
                            )
                            fragment.startActivity(intent)
                        } else {
                            ToastUtil.showLong(fragment.context, R.string.尚未连接耳机)
                        }
                    }
                }

            }

            // The call condition is reversed here: the activity opens only while isCall is true,
            // and otherwise the 接打电话使用 toast is shown. The pairing check comes first, so an
            // unpaired headset takes priority over the call state.
            MyItemEnum.SYSTEM_CALL -> {

                if (!fragment.interceptCondition()) return
                if (MediaRouterManage.multiDevice(fragment.requireContext())) {
                    fragment.getString(R.string.请不要同时连接两个设备).toastNative(fragment.requireContext())
                    return
                }
                if (fragment.isClickAction()) {
                    if (Condition.isTwsConnectPari()) {
                        if (fragment.isCall) {
                            fragment.startActivity(
                                Intent(
                                    fragment.context,
                                    TwsPhoneInterpretingActivity::class.java
                                )
                            )
                        } else {
                            ToastUtil.showLong(fragment.context, R.string.接打电话使用)
                        }
                    } else {
                        ToastUtil.showLong(fragment.context, R.string.尚未连接耳机)
                    }
                }

            }

            // This branch has no call or isClickAction check. After interceptCondition and the
            // multi-device check, only pairing decides whether OfflineHeadsetActivity opens.
            MyItemEnum.OFFLINE_FUNCTIONALITY -> {//离线功能型
                if (!fragment.interceptCondition()) return
                if (MediaRouterManage.multiDevice(fragment.requireContext())) {
                    fragment.getString(R.string.请不要同时连接两个设备).toastNative(fragment.requireContext())
                    return
                }
                if (Condition.isTwsConnectPari()) {
                    fragment.startActivity(Intent(fragment.requireContext(), OfflineHeadsetActivity::class.java))
                } else {
                    ToastUtil.showLong(fragment.context, R.string.尚未连接耳机)
                }
            }

            // The order differs from the other branches: the call check comes first, then the
            // multi-device check, and interceptCondition runs last. So interceptCondition is never
            // reached during a call. The third argument true is what separates this launch from
            // Dual_Earphone_Conversation, which passes false.
            MyItemEnum.Dual_Earphone_ConversationPro -> {
                if (fragment.isCall) {
                    ToastUtil.showLong(fragment.context, R.string.您正在通话中不能使用该服务)
                    return
                }
                if (MediaRouterManage.multiDevice(fragment.requireContext())) {
                    fragment.getString(R.string.请不要同时连接两个设备).toastNative(fragment.requireContext())
                    return
                }
                if (!fragment.interceptCondition()) return

                if (fragment.isClickAction()) {
                    if (Condition.isTwsConnectPari()) {
                        AutoDialogueActivity.startPage(fragment.requireContext(), "tws", true)
                    } else {
                        ToastUtil.showLong(fragment.context, R.string.尚未连接耳机)
                    }
                }
            }

            MyItemEnum.HEADPHONE_UPGRADE -> {//耳机升级
                if (!fragment.interceptCondition()) return
                if (MediaRouterManage.multiDevice(fragment.requireContext())) {
                    fragment.getString(R.string.请不要同时连接两个设备).toastNative(fragment.requireContext())
                    return
                }

                // The flag is set before isClickAction and pairing are checked. It therefore stays
                // true even when the click is rejected or no headset is connected.
                fragment.isVerSion = true
                if (fragment.isClickAction()) {
                    if (Condition.isTwsConnectPari()) {
                        // Two commands are queued in this order: GET_VERSION, then
                        // REGISTER_MUSIC_START with an empty payload. Each label ends with the
                        // command value in hex, so a value of 10 would show as "(a)".
                        fragment.twsVm.sendCommand(
                            SendCommandBean(
                                SendCommand.GET_VERSION.value,
                                "获取版本信息\r\n(${Integer.toHexString(SendCommand.GET_VERSION.value)})"
                            )
                        )
                        //关注音乐状态
                        fragment.twsVm.sendCommand(
                            SendCommandBean(
                                SendCommand.REGISTER_MUSIC_START.value,
                                "关注音乐状态\n(${Integer.toHexString(SendCommand.REGISTER_MUSIC_START.value)})",
                                ByteArray(0)
                            )
                        )
                        // isUpdate is reset to false before headUpgrade runs, after both commands
                        // have been sent.
                        fragment.isUpdate = false
                        fragment.headUpgrade()
                    } else {
                        ToastUtil.showLong(fragment.context, R.string.尚未连接耳机)
                    }
                }
            }


            //耳机历史记录
            MyItemEnum.TWS_HEADSET_HISTORY -> {
                // The headset history opens here with no checks. The HEADSET_HISTORY entry below
                // requires a paired headset.
                fragment.startActivity(Intent(fragment.context, HistoryListActivity::class.java))

            }

            //离线字幕
            MyItemEnum.Offline_Simultaneous_Interpreting -> {
                // The offline entries check Condition.isPariHeadset instead of isTwsConnectPari.
                // They skip the multi-device, call and isClickAction guards.
                if (!fragment.interceptCondition()) return
                if (Condition.isPariHeadset()) {
                    // requireContext() throws if the fragment is detached and otherwise never
                    // returns null. The ?.let block therefore always runs once control gets here.
                    fragment.requireContext()?.let { OfflineVoskActivity.startPage(it, false) }
                } else {
                    // This toast takes its context from requireActivity(), while most other
                    // branches pass requireContext() or fragment.context.
                    ToastUtil.showLong(fragment.requireActivity(), R.string.尚未连接耳机)
                }

            }

            //离线对话
            MyItemEnum.OFFLINE_CONVERSATION -> {
                if (!fragment.interceptCondition()) return
                if (Condition.isPariHeadset()) {
                    fragment.requireContext()?.let { OfflineDialogueActivity.startPage(it) }
                } else {
                    ToastUtil.showLong(fragment.requireContext(), R.string.尚未连接耳机)
                }

            }

            //离线拍照
            MyItemEnum.OFFLINE_PHOTOGRAPHY -> {
                if (!fragment.interceptCondition()) return
                if (Condition.isPariHeadset()) {
                    // OCR is started through the fragment's own startOcr rather than by launching
                    // an activity here.
                    fragment.startOcr()
                } else {
                    ToastUtil.showLong(fragment.requireContext(), R.string.尚未连接耳机)
                }

            }

            //离线文本翻译
            MyItemEnum.OFFLINE_TEXT_TRANSLATION -> {
                if (!fragment.interceptCondition()) return
                if (Condition.isPariHeadset()) {
                    fragment.requireContext()?.let { OfflineTextActivity.startPage(it) }
                } else {
                    ToastUtil.showLong(fragment.requireContext(), R.string.尚未连接耳机)
                }

            }

            //离线语音识别
            MyItemEnum.OFFLINE_SPEECH_RECOGNITION -> {
                if (!fragment.interceptCondition()) return
                if (Condition.isPariHeadset()) {
                    // The boolean passed to startPage is true here. The offline subtitles entry
                    // calls a different activity's startPage with false.
                    fragment.requireContext()?.let { OfflineTranscribeActivity.startPage(it, true) }
                } else {
                    ToastUtil.showLong(fragment.requireContext(), R.string.尚未连接耳机)
                }
            }

            //双耳对话
            MyItemEnum.Dual_Earphone_Conversation -> {
                if (!fragment.interceptCondition()) return
                if (Condition.isPariHeadset()) {
                    // The same AutoDialogueActivity entry point as the Pro branch is used, but
                    // with false and only the interceptCondition and pairing checks.
                    AutoDialogueActivity.startPage(fragment.requireContext(), "tws", false)
                } else {
                    ToastUtil.showLong(fragment.requireActivity(), R.string.尚未连接耳机)
                }

            }

            //离线包下载
            MyItemEnum.Offline_Translation_Package_Download -> {
                // Package download is the only offline entry that does not call
                // interceptCondition. Pairing is its only gate.
                if (Condition.isPariHeadset()) {
                    fragment.requireContext()?.let { OfflineDownActivity.startPage(it, TzService.NONE) }
                } else {
                    ToastUtil.showLong(fragment.requireContext(), R.string.尚未连接耳机)
                }
            }

            MyItemEnum.HEADSET_HISTORY -> {//耳机历史记录
                // There is no else branch, so an unpaired headset makes the tap do nothing, with
                // no toast.
                if (Condition.isPariHeadset()) {
                    fragment.startActivity(Intent(fragment.requireContext(), HistoryListActivity::class.java))
                }
            }


            // The scan screen opens with no checks at all.
            MyItemEnum.SCAN_CODE -> {
                fragment.startActivity(Intent(fragment.requireContext(), ARScanCodeActivity::class.java))
            }


            else -> {

            }
        }
    }
}
