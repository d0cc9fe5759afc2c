/*
 * Shows a live room's stored subtitle rows in an overlay window above other apps. showFloatView
 * attaches the view once and loads rows. refreshData reads the rows from the database on the IO
 * dispatcher and shows them on the main thread. destroyWindow detaches the view and cancels the
 * coroutine scope, after which refreshData launches nothing.
 */
package com.mirevel.baiguotong.modules.live.ui

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.views.FloatingManager
import com.mirevel.baiguotong.databinding.WindowLayoutViewBinding
import com.mirevel.baiguotong.modules.live.adapters.LiveFloatViewerAdapter
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Floating subtitle window of a live room watched outside the app: the room's stored subtitle
 * lines, newest at the bottom. The float icon and the close button report through
 * CloseLayoutViewListener (constant_0 and constant_1).
 */
class WindowLayoutLiveView(private val mContext: Context) : ConstraintLayout(mContext) {
    private val binding = WindowLayoutViewBinding.inflate(LayoutInflater.from(mContext))
    private val windowManager = FloatingManager.getInstance(mContext)
    private val adapter = LiveFloatViewerAdapter(ArrayList())
    /**
     * stackFromEnd keeps short lists pinned to the bottom of the window.
     */
    private val layoutManager = LinearLayoutManager(mContext).apply { stackFromEnd = true }
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    private var closeLayoutViewListener: CloseLayoutViewListener? = null
    /**
     * Text size step, cycling 0, 1, 2 on each tap of the typeface button.
     */
    private var typeface = 0
    private val params = WindowManager.LayoutParams().apply {
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE
        // The window is neither focusable nor touch-modal, so keys and touches outside it still
        // reach whatever is behind it.
        flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        format = PixelFormat.TRANSLUCENT
        gravity = Gravity.START or Gravity.BOTTOM
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    init {
        binding.mRcv.layoutManager = layoutManager
        binding.mRcv.adapter = adapter
        binding.ivFloatTag.setOnClickListener { closeLayoutViewListener?.close(MMKVConstant.constant_0) }
        binding.ivClose.setOnClickListener { closeLayoutViewListener?.close(MMKVConstant.constant_1) }
        binding.tvTypeface.setOnClickListener {
            // For example, from 2, (2 + 1) % 3 gives 0, wrapping back to the first size.
            typeface = (typeface + 1) % 3
            adapter.changSize(typeface)
        }
    }

    fun showFloatView(liveId: Long, listener: CloseLayoutViewListener) {
        closeLayoutViewListener = listener
        // The attach check lets showFloatView be called repeatedly; later calls only replace the
        // listener and reload the data.
        if (!binding.root.isAttachedToWindow) {
            windowManager.addView(binding.root, params)
        }
        refreshData(liveId)
    }

    fun refreshData(liveId: Long) {
        scope.launch {
            val list = withContext(Dispatchers.IO) { DatabaseManager.db.liveViewerMsgDao.getMsgList(liveId) }
            // An empty result leaves the rows already shown in place.
            if (list.isNotEmpty()) {
                adapter.setList(list)
                // Scrolls to the last loaded row so it is visible.
                layoutManager.scrollToPosition(list.size - 1)
            }
        }
    }

    fun destroyWindow() {
        if (binding.root.isAttachedToWindow) {
            windowManager.removeView(binding.root)
        }
        // Cancelling the scope also stops any load still running.
        scope.cancel()
    }

    interface CloseLayoutViewListener {
        fun close(close: Int)
    }
}
