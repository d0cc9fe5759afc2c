package com.mirevel.baiguotong.modules.capture.ui

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.databinding.ActivityAcrossTranslateBinding
import com.mirevel.baiguotong.dialogs.CaptureBottomXPopup
import com.mirevel.baiguotong.modules.capture.adapters.CaptureTranslateAdapter
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CaptureTranslateActivity :
    BaseVMActivity<CaptureTranslateViewModel, ActivityAcrossTranslateBinding>(),
    CaptureBottomXPopup.BottomSheetListener {

    /**
     * 数据适配器
     */
    var captureTranslateAdapter: CaptureTranslateAdapter? = null
    var sessionId: String? = null

    private var needTTS = false

    /**
     * 是否点击的悬浮按钮发送的消息
     */
    var isClickFloatView: Boolean = false
    lateinit var managerLinearLayout: LinearLayoutManager
    private var ttsServiceContentID: String? = null
    private var isAutoStart = false
    private var subtype: String? = null


    private fun initTTsServiceID() {
        // Nothing is requested unless TTS is needed, so ttsServiceContentID stays null and initTTs
        // is never called.
        if (needTTS) {
            val iContextListener = object : IContextListener {
                override fun onResult(serviceContextID: String) {
                    Log.d("playAudio", "获取--ServiceContextID=$serviceContextID")
                    // The id is stored before initTTs runs, so initTTs can read it.
                    ttsServiceContentID = serviceContextID
                    initTTs()
                }

                // Errors are ignored, which leaves ttsServiceContentID unset.
                override fun onError(code: String) {

                }

            }
            val uid = MQTTHelper.uid
            ServiceContextManage.getServiceContextId(uid, LxService.TTS, "", iContextListener)
        }
    }


    /**
     * 是否滚动到最底部
     */
    private fun isLastItem(): Boolean {
        val lastVisibleItem = managerLinearLayout.findLastVisibleItemPosition()
        val totalItemCount = managerLinearLayout.itemCount
        // Uses >= so an empty list (itemCount 0, last visible -1) counts as being at the bottom.
        return lastVisibleItem >= (totalItemCount - 1)
    }

    var isDragRecyclerView = false

    /**
     * 推动到最底部
     */
    fun moveBottom() {
        runCatching {
            isDragRecyclerView = false
            captureTranslateAdapter?.apply {
                // Skipped when the list is empty, because itemCount - 1 would be -1.
                if (this.itemCount > 0) {
                    binding.ivBottomTag.visibility = View.GONE
                    // The scroll is posted as a coroutine on the main thread instead of running
                    // inline.
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.rcv.smoothScrollToPosition(itemCount - 1)
                    }
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * 到达底部
     */
    private fun dataBottoming() {
        binding.ivBottomTag.visibility = View.GONE
        isDragRecyclerView = false
        captureTranslateAdapter?.apply {
            if (this.itemCount > 0) {
                Log.d("当前的位置", "---$itemCount")
                // Jumps without animation, unlike moveBottom, then reloads the record detail for
                // the current session.
                managerLinearLayout.scrollToPosition(itemCount - 1)
            }
        }
        vm.getRecordDetail(sessionId)
    }

    /**
     * 自动启动
     */
    private fun autoStart() {
        // Runs at most once per flag setting: the flag is cleared before the work, so a repeated
        // call does nothing until isAutoStart is set true again.
        if (!isAutoStart) return
        isAutoStart = false
        // With a service context id already held, recording starts at once; otherwise the view
        // model is asked to fetch one first.
        if (!serviceContextId.isNullOrEmpty()) {
            isClickFloatView = false
            questAudio()
        } else {
            vm.getServiceContextId(subtype != "SIMULTANEOUS", mLxService)
        }
    }

}
