/*
 * Handles the outcome of a permission check for a headset indicator. If permission was granted, it
 * goes straight to MediaRouterManage.headResult; otherwise the near-device permission is
 * requested, and the answer decides which headResult call follows.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.App
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//回调,权限结果,回调
class HeadsetTagPermissionCallback(
    private val context: FragmentActivity,
    private val iv: ImageView,
    private val isAdaptationIpad: Boolean,
    private val isOffline: Boolean,
    private val tip: String,
) : (Boolean) -> Unit {
    /**
     * When isPex is true, no request is made; the constructor values are forwarded unchanged to
     * headResult on every path.
     */
    override fun invoke(isPex: Boolean) {
        if (isPex) {
            MediaRouterManage.headResult(
                context,
                iv,
                isAdaptationIpad,
                isOffline
            )
        } else {
            // tip and the two string resources are passed to the request together with
            // PermissionType.NEAR_DEVICE, and the lambda receives whether permission was granted.
            PermissionRepo.requestPex(
                context,
                PermissionType.NEAR_DEVICE, tip,
                context.getString(R.string.不允许),
                context.getString(R.string.去开启)
            ) {
                if (it) {
                    // When permission is granted, isCheckDeviceType(context, 0) runs inside
                    // App.doActionInIO before headResult, and headResult, which receives the
                    // ImageView, is switched back to Dispatchers.Main.
                    App.doActionInIO {
                        MediaRouterManage.isCheckDeviceType(context, 0)
                        withContext(Dispatchers.Main) {
                            MediaRouterManage.headResult(
                                context,
                                iv,
                                isAdaptationIpad,
                                isOffline, it
                            )
                        }
                    }
                } else {
                    // When permission is refused, no device check runs, and headResult gets the
                    // false result plus an extra false argument.
                    MediaRouterManage.headResult(
                        context,
                        iv,
                        isAdaptationIpad,
                        isOffline, it, false
                    )
                }
            }
        }
    }
}
