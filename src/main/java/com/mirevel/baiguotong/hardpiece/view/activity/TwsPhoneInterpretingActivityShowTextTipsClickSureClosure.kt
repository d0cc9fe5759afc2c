/*
 * Handles the confirm buttons of a text-tips dialog for the interpreting activity, choosing an
 * action from the click type and the tips type fixed at construction.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.ToastUtil

class TwsPhoneInterpretingActivityShowTextTipsClickSureClosure internal constructor(private val tipsType: TipsType,private val activity: TwsPhoneInterpretingActivity):
    TextTipsDialog.ClickTipsSureListener{
    override fun clickSure(clickType: Int) {
        // Click type 0 proceeds: server-node tips start translation, overlay tips go on to the
        // audio request, and other tips types do nothing.
        if(clickType == 0){
            when (tipsType) {
                TipsType.NODE_SERVER_TIPS -> {
                    activity.openTranslate()
                }
                TipsType.PRE_CAN_DRAW_OVERLAYS -> {
                    activity.questAudio()

                }
                else -> {}
            }
        }else if(clickType == 1){
            // Click type 1 acts only for overlay tips, opening the draw-over-apps settings screen
            // through the activity's launcher and showing a long toast about the permission.
            when(tipsType){
                TipsType.PRE_CAN_DRAW_OVERLAYS -> {
                    activity.openCanDrawOverlays.launch(
                        PermissionUtil.getInstance().jumpCanDraw(activity)
                    )
                    ToastUtil.showLong(activity,activity.getString(R.string.setting_float_window_permission_text))
                }
                else -> {}
            }
        }
    }
}
