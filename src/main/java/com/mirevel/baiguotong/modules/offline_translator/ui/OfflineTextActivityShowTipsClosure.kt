/*
 * Handles the answer from the tips dialog: click type 1 opens the offline download page or deletes
 * the selected entry, depending on the tips type, and any other click clears the selection.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.utils.ToastUtil

class OfflineTextActivityShowTipsClosure internal constructor(private val tipsType: TipsType, private val activity: OfflineTextActivity): TextTipsDialog.ClickTipsSureListener {
    override fun clickSure(clickType: Int) {
        if(clickType == 1) {
            when(tipsType) {
                TipsType.DOWN_OFFLINE->OfflineDownActivity.startPage(activity,activity.tzService)
                TipsType.DELETE_DATA->{
                    // The item is read before removeAt so it can still be passed to the view
                    // model's delete, and clickPosition must point at a valid row here.
                    val oTrans = activity.offlineTextAdapter.getItem(activity.clickPosition)
                    activity.offlineTextAdapter.removeAt(activity.clickPosition)
                    activity.viewMode.delete(oTrans)
                    activity.clickPosition = -1
                    ToastUtil.showLong(activity,R.string.删除成功)
                }
                else->{}
            }
        }else{
            activity.clickPosition = -1
        }
    }
}
