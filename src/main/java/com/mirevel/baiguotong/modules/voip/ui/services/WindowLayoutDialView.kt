/*
 * Shows a draggable overlay window at the bottom of the screen that lists call messages, with
 * controls to cycle text size, close it, resize the list and toggle a layer. Init builds the
 * binding, adapter and window params once. showFloatView adds the root through FloatingManager and
 * records the list's first laid-out height as the resize floor. Touches on viewClick go to a
 * GestureDetector that moves the window or toggles the layer, while refreshData pushes messages
 * and may auto-hide the layer. currentHideTime is shared by every handler and reset on each
 * interaction, and destroyWindow removes the window and cancels the coroutine scope.
 */
package com.mirevel.baiguotong.modules.voip.ui.services

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.views.FloatingManager
import com.mirevel.baiguotong.databinding.WindowLayoutDialViewBinding
import com.mirevel.baiguotong.modules.voip.bean.CallMessage
import com.mirevel.baiguotong.utils.SystemUtil
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WindowLayoutDialView(private val mContext: Context) : ConstraintLayout(mContext) {
    var binding: WindowLayoutDialViewBinding? = null
    private lateinit var mWindowManager: FloatingManager
    /**
     * Whether the layer is visible; starts true and is flipped only by isShowLayUI.
     */
    private var isShowLay = true
    var adapter: CallMessageFloatAdapter? = null
    private var mParams: WindowManager.LayoutParams? = null
    private lateinit var managerLinearLayout: LinearLayoutManager
    /**
     * Raw Y of the resize handle at the last applied step, so each move is measured from there.
     */
    private var moveY = 0
    /**
     * Text size state, cycled through three values and passed to adapter.changSize.
     */
    private var typeface = 0
    /**
     * Runs refreshData work on the main thread; cancelled in destroyWindow.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Time of the last user interaction or toggle; hideLayUI does nothing until
     * MMKVConstant.second_10 has passed since it.
     */
    private var currentHideTime = System.currentTimeMillis()
    private var listMsg= mutableListOf<CallMessage>()

    interface CloseLayoutViewListener {
        fun close(close: Int)
    }

    private var closeLayoutViewListener: CloseLayoutViewListener? = null
    /**
     * Height of mRcv measured after the first show; the list can't be resized below it.
     */
    private var currentHrc = 0

    private lateinit var detector: GestureDetector

    init {
        initView()
    }

    private fun initView() {
        mWindowManager = FloatingManager.getInstance(mContext)
        binding = WindowLayoutDialViewBinding.inflate(LayoutInflater.from(mContext))
        adapter = CallMessageFloatAdapter()
        binding?.apply {
            managerLinearLayout = LinearLayoutManager(mContext)
            // Items are laid out from the bottom, so the newest message sits next to the bottom
            // edge.
            managerLinearLayout.stackFromEnd = true
            mRcv.setLayoutManager(managerLinearLayout)
            mRcv.setAdapter(adapter)
        }
        // Because gravity is BOTTOM, y counts upward from the bottom edge of the screen.
        mParams = WindowManager.LayoutParams().apply {
            type =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
            flags=
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or // 不阻挡后面的事件
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or // 不能抢占聚焦点
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH // 接收窗口外的触摸事件
            format = PixelFormat.TRANSLUCENT
            gravity = Gravity.START or Gravity.BOTTOM// 当前View的重心
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.WRAP_CONTENT
        }



        detector = GestureDetector(mContext, GestureDetectorListener())
        initListener()

    }

    inner class GestureDetectorListener() :
        GestureDetector.SimpleOnGestureListener() {
        private var initialX = 0f
        private var initialY = 0f
        private var initialTouchX = 0f
        private var initialTouchY = 0f

        /**
         * Saves the window origin and raw touch point for onScroll; returning true lets the
         * detector go on to report scrolls and taps.
         */
        override fun onDown(e: MotionEvent): Boolean {
            mParams?.let {
                initialX = it.x.toFloat()
                initialY = it.y.toFloat()
                initialTouchX = e.rawX
                initialTouchY = e.rawY
            }

            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            isShowLayUI()
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            mParams?.let {
                val dx = (e2.rawX - initialTouchX).toInt()
                val dy = (e2.rawY - initialTouchY).toInt()
                // Offsets are taken from the onDown snapshot rather than summed from distanceX/Y.
                // Example: y=100 and the finger moves up 30px, so dy=-30 and y becomes 130,
                // raising the window.
                it.x = initialX.toInt() + dx
                it.y = initialY.toInt() - dy
                mWindowManager.updateView(binding!!.root, it)
            }
            return true
        }

    }

    private fun initListener() {
        binding?.apply {
            tvTypeface.setOnClickListener {
                currentHideTime = System.currentTimeMillis()
                // Each step sets a different padding on the button, and after 2 it wraps back to
                // 0.
                if (typeface == MMKVConstant.constant_0) {
                    typeface = 1
                    val dp2 = SystemUtil.dp2px(it.context, 4.5f)
                    it.setPadding(dp2, dp2, dp2, dp2)
                } else if (typeface == MMKVConstant.constant_1) {
                    typeface = 2
                    val dp2 = SystemUtil.dp2px(it.context, 3f)
                    it.setPadding(dp2, dp2, dp2, dp2)
                } else if (typeface == MMKVConstant.constant_2) {
                    typeface = 0
                    val dp2 = SystemUtil.dp2px(it.context, 5f)
                    it.setPadding(dp2, dp2, dp2, dp2)
                }
                adapter?.changSize(typeface)
            }

            ivClose.setOnClickListener {
                closeLayoutViewListener?.close(MMKVConstant.constant_1)
            }

            ivDragUpDown.setOnTouchListener { v, event ->
                currentHideTime = System.currentTimeMillis()
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        moveY = event.rawY.toInt()
                        Log.d("间距", "按下 moveY==$moveY")
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Positive when the finger moves up. Example: moveY=800 and rawY=780 give
                        // top=20, so the list grows 20px taller.
                        val top = moveY - event.rawY.toInt()
                        var lp = mRcv.layoutParams
                        Log.d("间距", "lp.height==${lp.height}；；$top")
                        // Steps of 8px or less are ignored and moveY isn't reset, so small moves
                        // add up until they pass the threshold; heights below currentHrc are
                        // refused.
                        if (lp.height + top >= currentHrc && abs(top) > 8) {
                            lp.height = lp.height + top
                            mRcv.layoutParams = lp
                            mParams?.let {
                                mWindowManager.updateView(root, it)
                                moveY = event.rawY.toInt()
                            }
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        Log.d("间距", "抬起手指--")

                    }
                }
                // Consumes every event so the handle keeps getting the whole gesture.
                true
            }

            // Returns the detector's result, which is true because onDown always returns true.
            viewClick.setOnTouchListener { _, event ->
                detector.onTouchEvent(event)
            }

        }

    }

    /**
     * Returns early if the view is already attached, so a second call doesn't add the same root
     * twice.
     */
    fun showFloatView(closeLayoutViewListener: CloseLayoutViewListener) {
        val binding = this.binding ?: return
        if (binding.root.isAttachedToWindow) return
        this.closeLayoutViewListener = closeLayoutViewListener
        mParams?.let {
            currentHideTime = System.currentTimeMillis()
            mWindowManager.addView(binding.root, it)
            // The height is known only after a layout pass, so it's read in a posted task.
            binding.mRcv.post {
                currentHrc = binding.mRcv.height
                Log.d("间距", "初始显示的高度 currentHrc==$currentHrc")
            }
        }
    }

    private fun clearView() {
        if (binding?.root?.isAttachedToWindow == true) {
            mWindowManager.removeView(binding!!.root)
        }
    }


    /**
     * A null or empty list leaves the adapter unchanged. Otherwise the list is replaced, scrolled
     * to its last item, and an auto-hide is attempted.
     */
    fun refreshData(list: List<CallMessage>?) {
        try {
            scope.launch {
                withContext(Dispatchers.IO) {
                    if (list.isNullOrEmpty()) return@withContext
                    withContext(Dispatchers.Main) {
                        adapter?.setList(list)
                        managerLinearLayout.scrollToPosition(list.size - 1)
                        hideLayUI()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

     /**
      * Only ever hides: it returns while the layer is hidden or the last interaction is recent, so
      * the toggle can only take visible to gone.
      */
     fun hideLayUI() {
        if (!isShowLay || System.currentTimeMillis() - currentHideTime <= MMKVConstant.second_10) return
        isShowLayUI()
    }

    /**
     * Does nothing while the window is detached. Each toggle resets the idle timer and pushes the
     * params again so the window takes on the new size.
     */
    private fun isShowLayUI() {
        if (binding?.root?.isAttachedToWindow != true)return
        isShowLay = !isShowLay
        currentHideTime = System.currentTimeMillis()
        binding?.layer?.visibility = if (isShowLay) View.VISIBLE else View.GONE
        mParams?.let { mWindowManager.updateView(binding!!.root, it) }
    }

    /**
     * Removes the window first, then cancels the scope so pending refreshData work can't run.
     */
    fun destroyWindow() {
        clearView()
        scope.cancel()

    }


}
