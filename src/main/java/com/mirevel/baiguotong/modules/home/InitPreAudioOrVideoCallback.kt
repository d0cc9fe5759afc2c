/*
 * Result callback for the audio/video pre-check: true opens WebCallActivity with the meeting link
 * and media type as extras, and false shows the shared permission-denied toast.
 */
package com.mirevel.baiguotong.modules.home

import android.content.Intent
import android.util.Log

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.modules.mall.WebCallActivity

class InitPreAudioOrVideoCallback(
    private val meetingLink: String?, private val mediaType: Int,
    private val activity: NewMainHomeActivity
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        if (it){
            Log.d("web交互数据","initPreAudioOrVideo：BBB;;$meetingLink;;$mediaType")
            // meetingLink may be null and is passed through as is, so WebCallActivity can receive
            // a null "meetingLink" extra.
            activity.startActivity(
                Intent(activity, WebCallActivity::class.java)
                    .putExtra("meetingLink",meetingLink)
                    .putExtra("mediaType",mediaType))
        }else{
            Log.d("web交互数据","initPreAudioOrVideo：CCC")
            activity.getString(R.string.拒绝权限统一提示).toastNative(activity)
        }
    }
}
