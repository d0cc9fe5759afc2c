package com.mirevel.baiguotong.modules.capture.ui

import android.content.Intent
import android.util.Log

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.ToastUtil

/**
 * Handles the sure button of a text tips dialog; clickType 0 and 1 lead to different actions per
 * tip type, and any other clickType does nothing.
 */
class CaptureTranslateActivityShowTextTipsClickSureClosure internal constructor(private val tipsType: TipsType, private val activity: CaptureTranslateActivity) : TextTipsDialog.ClickTipsSureListener {
    override fun clickSure(clickType: Int) {
        when (clickType) {
            0 -> {
                when (tipsType) {
                    TipsType.NODE_SERVER_TIPS -> activity.openTranslate()
                    TipsType.PRE_CAN_DRAW_OVERLAYS -> {
                        // Asks for audio only when neither cross-app mode nor a float-view click
                        // started this flow.
                        if (!activity.isCrossApp && !activity.isClickFloatView) {
                            activity.questAudio()
                        }
                    }

                    else -> {}
                }
            }

            1 -> {
                when (tipsType) {
                    TipsType.NODE_SERVER_TIPS -> activity.starSelectNode.launch(
                        Intent(
                            activity,
                            ServerNodeActivity::class.java
                        ).putExtra("isLive", activity.captureType == "31")
                    )

                    TipsType.PRE_CAN_DRAW_OVERLAYS -> {
                        // Opens the overlay permission screen and shows a long toast saying what
                        // to enable there.
                        activity.openCanDrawOverlays.launch(PermissionUtil.getInstance().jumpCanDraw(activity))
                        ToastUtil.showLong(
                            activity,
                            activity.getString(R.string.setting_float_window_permission_text)
                        )
                    }

                    TipsType.PRE_RECORD_AUDIO -> {
                        // Stores that the audio tip was acknowledged before asking for the
                        // permission.
                        MMKVPreferencesUtils.putBoolean(MMKVConstant.AUDION_TIPS, true)
                        activity.questAudio()
                    }

                    TipsType.LONG_TIME_NO_TRANSLATION -> {
                        // In cross-app mode the float window service starts before translation
                        // begins.
                        if (activity.isCrossApp) {
                            activity.startFloatWindowService()
                        }
                        Log.d("翻译过程", "LONG_TIME_NO_TRANSLATION  --开始启动翻译 计费")
                        // true starts translation with billing, unlike the false passed by the
                        // delayed restarts.
                        activity.startTranslate(true)
                    }

                    else -> {}
                }
            }
        }
    }
}
