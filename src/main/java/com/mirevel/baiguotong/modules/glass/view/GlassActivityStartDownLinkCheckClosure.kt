/*
 * Timer task that counts consecutive checks where the device at mac is not connected, keeping the
 * count on the activity; any connected check resets it to zero.
 */
package com.mirevel.baiguotong.modules.glass.view

import android.util.Log
import com.mirevel.baiguotong.modules.glass.model.MsgResp
import com.mirevel.baiguotong.utils.SystemUtil
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus

class GlassActivityStartDownLinkCheckClosure(private val mac:String,private val activity: GlassActivity) : TimerTask() {
    override fun run() {
        if (SystemUtil.isConnected(mac)){
            activity.disConnected = 0
        }else{
            activity.disConnected++
        }
        Log.d("倒计时","---来了---"+activity.disConnected)
        // The tenth straight failure makes the count 10, which posts event 1216 on EventBus and
        // releases the activity's timer.
        if (activity.disConnected > 9){
            EventBus.getDefault().post(MsgResp(1216, 1216))
            activity.releaseDownTimer()
        }
    }
}
