/*
 * Shows a draggable, resizable overlay window that lists the record details stored for one
 * session. showFloatView adds the inflated binding root to the window manager and loads data,
 * refreshData reads rows off the main thread and diffs them into CaptureFloatAdapter, and touch
 * handlers move the window or change the list height through FloatingManager. currentHideTime
 * records the last user interaction, and hideLayUI uses it to collapse the layer only after a
 * quiet period. destroyWindow removes the window and cancels the coroutine scope, so later
 * refreshes do nothing.
 */
package com.mirevel.baiguotong.common_utils.views

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.databinding.WindowLayoutViewBinding
import com.mirevel.baiguotong.modules.capture.DiffDemoCallback
import com.mirevel.baiguotong.modules.capture.adapters.CaptureFloatAdapter
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.SystemUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The window content is binding.root, inflated without a parent, and not this ConstraintLayout
 * instance itself.
 */
class WindowLayoutView(private val mContext: Context) : ConstraintLayout(mContext) {
    var binding: WindowLayoutViewBinding? = null
    private lateinit var mWindowManager: FloatingManager
    private var mParams: WindowManager.LayoutParams? = null
    private var closeLayoutViewListener: CloseLayoutViewListener? = null
    private lateinit var managerLinearLayout: LinearLayoutManager
    private var isShowLay = true
    /**
     * Every refresh runs in this scope; cancelling it in destroyWindow stops pending database
     * reads from touching the adapter.
     */
    private val scope = CoroutineScope(Job()+Dispatchers.Main)
    var adapter: CaptureFloatAdapter? = null
    /**
     * Raw screen Y of the last applied drag step on ivDragUpDown, in pixels.
     */
    private var moveY = 0
    /**
     * List height measured right after the window is first shown; drags can't shrink mRcv below
     * it.
     */
    private var currentHrc=0

    init {
        initView()
    }

    private fun initView() {
        mWindowManager = FloatingManager.getInstance(mContext)
        binding = WindowLayoutViewBinding.inflate(LayoutInflater.from(mContext))
        adapter =  CaptureFloatAdapter(null).apply {
            setDiffCallback(DiffDemoCallback())
        }
        binding?.mRcv?.let {
            // stackFromEnd keeps short lists anchored to the bottom, next to the newest record.
            managerLinearLayout=LinearLayoutManager(mContext).apply {
               stackFromEnd=true
            }
            it.layoutManager = managerLinearLayout
            it.adapter = adapter
        }
        mParams = WindowManager.LayoutParams().apply {
            // TYPE_PHONE is not allowed for app overlays from Android O on, so the overlay type is
            // chosen by SDK level.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            // Not focusable and not touch-modal, so keys and touches outside the overlay still
            // reach the app underneath.
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            format = PixelFormat.TRANSLUCENT
            // With BOTTOM gravity, params.y is measured upward from the screen bottom, which is
            // why onScroll subtracts the vertical offset.
            gravity = Gravity.START or Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        detector = GestureDetector(mContext, GestureDetectorListener())
        initListener()
    }

    private fun initListener() {

        binding?.apply {
            tvTypeface.setOnClickListener {
                currentHideTime=System.currentTimeMillis()
                // Cycles through three text-size codes (next values 1, 2, 0), giving each a
                // different button padding, and passes the new code to the adapter.
                when(typeface){
                    MMKVConstant.constant_0 ->{
                        typeface=1
                        val dp2px = SystemUtil.dp2px(it.context, 4.5F)
                        it.setPadding(dp2px,dp2px,dp2px,dp2px)
                    }
                    MMKVConstant.constant_1 ->{
                        typeface=2
                        val dp2px = SystemUtil.dp2px(it.context, 3F)
                        it.setPadding(dp2px,dp2px,dp2px,dp2px)
                    }
                    MMKVConstant.constant_2 ->{
                        typeface=0
                        val dp2px = SystemUtil.dp2px(it.context, 5F)
                        it.setPadding(dp2px,dp2px,dp2px,dp2px)
                    }
                }
                adapter?.changSize(typeface)
            }
            ivAudioTag.setOnClickListener {
                isShowLayUI()
            }
            ivFloatTag.setOnClickListener {
                // Both buttons use the same callback; the caller tells them apart by the constant
                // passed.
                closeLayoutViewListener?.close(MMKVConstant.constant_0)
            }
            ivClose.setOnClickListener {
                closeLayoutViewListener?.close(MMKVConstant.constant_1)
            }
            // Taps here toggle the layer and drags move the whole window, both handled by
            // GestureDetectorListener.
            viewClick.setOnTouchListener { _, event ->
                detector.onTouchEvent(event)
            }

            ivDragUpDown.setOnTouchListener { _, event ->
                currentHideTime=System.currentTimeMillis()
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        moveY=event.rawY.toInt()
                        Log.d("间距","按下 moveY=="+moveY)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val lastY = event.rawY.toInt()
                        // Dragging upward lowers rawY, so sC is positive and the list grows; e.g.
                        // moveY 500 and rawY 480 give sC 20, so a 300 px list becomes 320 px if
                        // currentHrc is at most 320.
                        var sC :Int = moveY - lastY
                        val lp = mRcv.layoutParams
                        Log.d("间距","lp.height=="+lp.height +"；；"+sC)
                        // Moves of 8 px or less are ignored, and moveY stays put, so small moves
                        // add up until they pass the threshold.
                        if (lp.height+sC>=currentHrc && Math.abs(sC)>8){
                            lp.height = lp.height+sC
                            mRcv.layoutParams = lp
                            mParams?.let {
                                mWindowManager.updateView(root,it)
                                moveY = lastY
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        Log.d("间距","抬起手指--")
                    }
                }
                true
            }
        }
    }

    /**
     * Returns early if the window is already attached, so a second call neither adds the view
     * twice nor reloads data.
     */
    fun showFloatView(mLxService: String, sessionId: String,closeLayoutViewListener:CloseLayoutViewListener) {
        val binding = this.binding ?: return
        if (binding.root.isAttachedToWindow){
            return
        }
        this.closeLayoutViewListener = closeLayoutViewListener
        mParams?.let {
            currentHideTime=System.currentTimeMillis()
            mWindowManager.addView(binding.root, it)
            // The height is read in a post because it is only known after the first layout pass.
            binding.mRcv.post ( Runnable {
                currentHrc = binding.mRcv.height
                Log.d("间距","初始显示的高度 currentHrc=="+currentHrc)
            })
        }
        adapter?.run {
            // Only the "ASR" and "ASR_TRANSLATION" service names switch the adapter into its ASR
            // mode.
            setIsAsr("ASR" == mLxService || "ASR_TRANSLATION" == mLxService)
            setLxService(mLxService)
            refreshData(sessionId)
        }
    }

    /**
     * removeView is only called while attached, so calling destroyWindow twice doesn't remove the
     * view twice.
     */
    private  fun clearView() {
        val binding = this.binding ?: return
        if (binding.root.isAttachedToWindow){
            mWindowManager.removeView(binding.root)
        }
    }

    //获取与之相关联的数据
    private fun getRecordList(sessionId:String):MutableList<RecordDetail> =
        DatabaseManager.db.getRecordDetailDao().getRecordSource(sessionId)
    /**
     * Reads the rows on the IO dispatcher and only switches to Main when there are some, so an
     * empty result leaves the list and layer as they are.
     */
    fun refreshData(sessionId: String){
        try {
           scope.launch {
            withContext(Dispatchers.IO) {
                val recordList = getRecordList(sessionId)
                if (recordList.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        // The scroll runs in the diff callback, after the new rows are applied, so
                        // the last item is shown.
                        adapter?.setDiffNewData(recordList){
                                managerLinearLayout.scrollToPosition(recordList.size-1)
                        }
                        // Each non-empty refresh gives the auto-hide check a chance to collapse
                        // the layer.
                        hideLayUI()
                    }
                }
            }
        }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 手指操作的事件类
     */
    inner class GestureDetectorListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Window position and finger position at touch-down, so each scroll step is measured from
         * the gesture's start.
         */
        private var initialX = 0f
        private var initialY = 0f
        private var initialTouchX = 0f
        private var initialTouchY = 0f

        //手指按下地一下时触摸的动作
        override fun onDown(event: MotionEvent): Boolean {
            mParams?.let {
                initialX = it.x.toFloat()
                initialY = it.y.toFloat()
                initialTouchX = event.rawX
                initialTouchY = event.rawY
            }
            // Returning true from onDown is what lets the detector go on to report scrolls and
            // taps for this gesture.
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            isShowLayUI()
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            event2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            mParams?.let {
                val offsetX = (event2.rawX - initialTouchX).toInt()
                val offsetY = (event2.rawY - initialTouchY).toInt()
                it.x = initialX.toInt() + offsetX
                // E.g. initialY 100 and a finger moved 40 px down gives y 60, moving the window 40
                // px toward the bottom.
                it.y = initialY.toInt() - offsetY
                mWindowManager.updateView(binding!!.root,it)
            }
            return true
        }
    }

    private lateinit var detector: GestureDetector
    /**
     * Time of the last user interaction, reset by taps, drags, showing and toggling; it drives the
     * auto-hide delay.
     */
    private var currentHideTime=System.currentTimeMillis()
    /**
     * 隐藏布局
     */
    internal fun hideLayUI() {
        // Compares elapsed milliseconds, so the layer collapses only while shown and only after
        // second_10 ms without interaction.
        if (isShowLay && System.currentTimeMillis()-currentHideTime> MMKVConstant.second_10){
            isShowLayUI()
        }
    }

    private fun isShowLayUI() {
        val binding = this.binding ?: return
        if (binding.root.isAttachedToWindow){
            // Toggling is skipped while detached, since updateView would target a view that is not
            // in the window.
            isShowLay = !isShowLay
            currentHideTime=System.currentTimeMillis()
            binding.layer.visibility = if (isShowLay)  VISIBLE else View.GONE
            mParams?.let {
                mWindowManager.updateView(binding.root,it)
            }
        }
    }

    private var typeface=0
    fun destroyWindow() {
        clearView()
        // After cancel the scope can't start new coroutines, so this instance can't be reused
        // after destroyWindow.
        scope.cancel()
    }

    /**
     * Receives which close button was pressed: constant_0 for the float tag, constant_1 for the
     * close icon.
     */
    interface CloseLayoutViewListener {
        fun close(close: Int)
    }
}
