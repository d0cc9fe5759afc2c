/*
 * Drives text-to-speech playback on the AR screen and keeps the activity's list positions in step
 * with it. When the state reaches START, it asks ttsTranslate to speak the target's msg in its
 * language, passing the target id as a string key. Each TTS result is then matched by that key
 * against item ids in list and listA. Result code 10012 marks the activity as playing, and 10013
 * marks it as stopped. Both codes post an ArPlayPositionEvent and redraw the view.
 */
package com.mirevel.baiguotong.modules.me.ar

import android.util.Log
import com.mirevel.baiguotong.modules.translate.data.ResultState
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult
import com.mirevel.baiguotong.modules.translate.listener.TtsResultListener
import org.greenrobot.eventbus.EventBus

/** AR 页面 TTS 回调 */
class ARProjectionActivityInitTTsListenerClosure(
    private val event: ReverseTranslateTarget?,
    private val activity: ARProjectionActivity,
) : TtsResultListener() {
    override fun onState(state: ResultState?) {
        super.onState(state)
        if (state == ResultState.START) {
            // Nothing is spoken when there is no target or when its msg is null.
            val target = event ?: return
            val msg = target.msg ?: return
            Log.d("当前数据-->", "onState START--msg==" + msg.toString() + ";;" + target.id.toString())
            activity.ttsTranslate?.text2SoundTranslate(msg, target.lan, target.id.toString())
        }
    }

    override fun onResult(data: TtsResult?) {
        super.onResult(data)
        if (data?.code == "10012") {
            // A missed id gives -1, which leaves the earlier currentListPosition in place; listA
            // is searched separately for currentPosition.
            val position = activity.list.indexOfFirst { it.id == data.text }
            if (position >= 0) {
                activity.currentListPosition = position
            }
            val positionA = activity.listA.indexOfFirst { it.id == data.text }
            if (positionA >= 0) {
                activity.currentPosition = positionA
            }
            Log.d("当前数据-->", "onResult==" + activity.currentListPosition + ";;" + position + "；；" + activity.currentPosition + ";;" + data.text + ";;isTtsOpen=" + activity.isTtsOpen)
            activity.isPlaying = true
            EventBus.getDefault().post(ArPlayPositionEvent(activity.currentPosition, true, activity.currentListPosition))
            activity.binding.rcv.smoothScrollToPosition(activity.currentPosition)
            activity.upDataView()
        } else if (data?.code == "10013") {
            Log.d("当前数据", "结束currentPosition==" + activity.currentPosition)
            EventBus.getDefault().post(ArPlayPositionEvent(activity.currentPosition, false, activity.currentListPosition))
            activity.isPlaying = false
            activity.upDataView()

            // The list scrolls one item ahead only when a next item exists. For example, with 5
            // items and currentPosition 3, 4 > 3 holds, so it scrolls to 4; at position 4 it stays
            // where it is.
            activity.arAdapter?.let { arAdapter ->
                if (arAdapter.itemCount - 1 > activity.currentPosition) {
                    activity.binding.rcv.smoothScrollToPosition(activity.currentPosition + 1)
                }
            }

        }

    }
}
