/*
 * Floating 60×60 dp call overlay that is added to the screen through FloatingManager instead of a
 * parent layout. The constructor inflates FloatWindowCallBinding and prepares window params
 * anchored at the right edge, midway down. showFloatView adds binding.root with those params and
 * stores the close listener, and destroyWindow removes it again. Touches on csltCallWindow feed a
 * GestureDetector: a drag moves the window by rewriting the params, and a single tap calls the
 * stored listener.
 */
package com.mirevel.baiguotong.modules.im.service

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.mirevel.baiguotong.common_utils.views.FloatingManager
import com.mirevel.baiguotong.databinding.FloatWindowCallBinding
import com.mirevel.baiguotong.utils.SystemUtil

class VideoAudioWindowView : ConstraintLayout {
    /**
     * Set in the constructor before initView runs, which dereferences it with !!.
     */
    private val mContext: Context?
    private var mWindowManager: FloatingManager? = null
    var binding: FloatWindowCallBinding? = null
    private var detector: GestureDetector? = null
    private var mParams: WindowManager.LayoutParams? = null

    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    private fun initView() {
        mWindowManager = FloatingManager.getInstance(mContext!!)
        binding = FloatWindowCallBinding.inflate(LayoutInflater.from(mContext))
        mParams = WindowManager.LayoutParams()
        // TYPE_APPLICATION_OVERLAY is required from Android O; older versions use TYPE_PHONE.
        mParams!!.type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        // NOT_FOCUSABLE and NOT_TOUCH_MODAL let key input and touches outside the small window
        // reach whatever is below it.
        mParams!!.flags =
            (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        mParams!!.format = PixelFormat.TRANSLUCENT
        mParams!!.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        // 默认放在屏幕右侧中间
        mParams!!.width = SystemUtil.dp2px(mContext, 60f)
        mParams!!.height = SystemUtil.dp2px(mContext, 60f)
        detector = GestureDetector(
            mContext,
            GestureDetectorListener()
        )
        initListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        binding?.let {
            // Returns the detector's result, and because onDown always returns true, the gesture
            // stream is consumed here.
            it.csltCallWindow.setOnTouchListener { view: View?, motionEvent: MotionEvent -> detector!!.onTouchEvent(motionEvent) }
        }

    }

    fun showFloatView(closeLayoutViewListener: CloseLayoutViewListener) {
        // The window is added only when it is not already attached, so repeated calls neither
        // duplicate it nor replace the listener.
        if (binding?.root != null && !binding!!.root.isAttachedToWindow) {
            this.closeLayoutViewListener = closeLayoutViewListener
            mParams?.let {
                mWindowManager?.addView(
                    binding!!.root,
                    it
                )
            }
        }
    }

    fun destroyWindow() {
        clearView()
    }

    fun upDataTextContent(time: String) {
        binding?.let {
            // The value "0" shows as empty text; any other string shows as given.
            val time = if (time == "0") {
                ""
            } else {
                time
            }
            it.tvFloatTime.text = time
        }
    }

    private fun clearView() {
        // The guard keeps removeView from running on a root that was never added or was already
        // removed.
        if (binding?.root != null && binding!!.root.isAttachedToWindow) {
            mWindowManager?.removeView(binding!!.root)
        }
    }

    inner class GestureDetectorListener : SimpleOnGestureListener() {
        private var initialX = 0f
        private var initialY = 0f
        private var initialTouchX = 0f
        private var initialTouchY = 0f
        /**
         * Records the window offset and the raw finger position at touch-down; onScroll measures
         * the whole drag from these values instead of from step deltas.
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

        /**
         * Fires only for a tap without a drag; in FloatVideoAudioService this hides the window and
         * opens an activity.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            closeLayoutViewListener?.close()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            mParams?.let {
                val x = (e2.rawX - initialTouchX).toInt()
                val y = (e2.rawY - initialTouchY).toInt()
                // With Gravity.END, x counts leftward from the right edge, so the horizontal drag
                // is subtracted: starting at x=100 and dragging 30 px right gives x=70, which
                // moves the window 30 px toward the edge.
                it.x = initialX.toInt() - x
                // With CENTER_VERTICAL, y is an offset below the centre line, so a downward drag
                // adds to it directly.
                it.y = initialY.toInt() + y
                mWindowManager!!.updateView(
                    binding!!.root,
                    it
                )
            }

            return true
        }
    }

    interface CloseLayoutViewListener {
        fun close()
    }

    /**
     * Assigned only in showFloatView when the window is actually added, and null before that.
     */
    private var closeLayoutViewListener: CloseLayoutViewListener? = null
}
