/*
 * Handles a tap on one share target. The target label is compared with localized string resources:
 * the two WeChat labels call toWechat with 0 or 1, and any other label copies the tvUrl link to
 * the clipboard and opens a copy-success popup at the bottom of the screen. The clipboard and the
 * popup are stored on the activity, and the popup's dismiss listener reads the clipboard field
 * from there.
 */
package com.mirevel.baiguotong.modules.me.distributor

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityShareLinkBinding
import com.mirevel.baiguotong.dialogs.CopyLinkSuccessPopWindow

internal class ShareLinkActivityInitShareTargetClosure(
    private val activity: ShareLinkActivity
) : Function1<String, Unit> {
    override fun invoke(target: String) {
        //选择分享目标的点击事件
        if (target == activity.getString(R.string.微信)) {
            activity.toWechat(0)
        } else if (target == activity.getString(R.string.微信朋友圈)) {
            activity.toWechat(1)
        } else {
            activity.clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(
                "Label",
                activity.binding.tvUrl.text.toString()
            )
            activity.clipboard?.setPrimaryClip(clip)

            // The same target label is also handed to the open-app closure.
            activity.copyLinkSuccessPopWindow = CopyLinkSuccessPopWindow(
                activity,
                target,
                activity.binding.tvUrl.text.toString(),
                ShareLinkActivityInitOpenAppClosure(target, activity)
            ).apply {

                isFocusable = true
                isOutsideTouchable = false
                showAtLocation(
                    activity.binding.ivQrCode,
                    Gravity.BOTTOM,
                    0,
                    0
                )
            }
            // Clear the copied link from the clipboard once the popup closes
            activity.copyLinkSuccessPopWindow?.setOnDismissListener {
                activity.clipboard?.setPrimaryClip(ClipData.newPlainText(null, null))
            }
        }
    }
}
