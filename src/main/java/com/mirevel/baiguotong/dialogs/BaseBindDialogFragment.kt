/*
 * Base for full-window dialogs built with data binding. Subclasses give a layout id and initView.
 * The layout is inflated into binding in onCreateView, initView runs in onViewCreated, and
 * lazyLoadingData runs on resume until it marks itself done. The setters only store dim, gravity,
 * height and cancel rules, which onStart applies to the window, so they take effect only when
 * called before the dialog starts. show adds the fragment through a transaction that tolerates
 * saved state.
 */
package com.mirevel.baiguotong.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mirevel.baiguotong.R
import java.lang.reflect.Field

abstract class BaseBindDialogFragment<VDB : ViewDataBinding> : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span gives
     * null.
     */
    var binding: VDB? = null

    /**
     * Stays false until the base body of lazyLoadingData runs. An override that skips super makes
     * it run again on every onResume.
     */
    private var hasFetchData = false

    private var isOutTouch = false

    private var dimAmount = 0.5f

    private var gravity = Gravity.CENTER //居屏幕中心

    @LayoutRes
    abstract fun getLayoutId(): Int

    //弹框弹出动画
    @StyleRes
    open fun dialogShowAnim(): Int = -1

    abstract fun initView()

    open fun lazyLoadingData() {
        hasFetchData = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to come before the dialog is created, and that happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding?.root
    }

    open fun setBgDimAmount(dimAmount: Float) {
        this.dimAmount = dimAmount
    }

    /**
     * 是否允许点击外部或返回键关闭弹框
     */
    fun setDialogParams(isOutTouch: Boolean = false) {
        this.isOutTouch = isOutTouch
    }

    //弹框位置 Gravity.CENTER
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    //1 表示高度铺满屏幕
    private var heightRatio = 1

    /**
     * Any value other than 1 is used as the window height in pixels. For example, 600 gives a
     * full-width window 600 px tall, while 1 keeps the full height.
     */
    fun setGravityHeight(heightRatio: Int) {
        this.heightRatio = heightRatio
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (dialogShowAnim() != -1 && window != null) {
                window.setWindowAnimations(dialogShowAnim())
            }
            val layoutParams = window?.attributes
            layoutParams?.apply {
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                dimAmount = this@BaseBindDialogFragment.dimAmount //背景透明度
                // Width and height start at MATCH_PARENT here; the setLayout call below sets the
                // final height.
                width = WindowManager.LayoutParams.MATCH_PARENT //宽度
                height = WindowManager.LayoutParams.MATCH_PARENT //高度
                gravity = this@BaseBindDialogFragment.gravity //位置
            }
            window?.attributes = layoutParams
            if (heightRatio == 1) {
                window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            } else {
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, heightRatio)
            }
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // isOutTouch defaults to false, so the dialog ignores back presses and outside taps
            // unless setDialogParams(true) was called first.
            dialog.setCancelable(isOutTouch)
            dialog.setCanceledOnTouchOutside(isOutTouch)
            // Returning true consumes the back key when dismissal is not allowed; returning false
            // lets normal cancel handling run.
            dialog.setOnKeyListener { _, keyCode, _ ->
                //监听返回键
                if (!isOutTouch && keyCode == KeyEvent.KEYCODE_BACK) true else false

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!hasFetchData) {
            lazyLoadingData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            @Suppress("UNCHECKED_CAST")
            val DialogFragment = Class.forName("androidx.fragment.app.DialogFragment")
            val dismissed = this
            // Sets the library's private mDismissed and mShownByMe fields through reflection,
            // marking the fragment as not dismissed and shown by itself before it is added.
            val mDismissed = DialogFragment.getDeclaredField("mDismissed") as Field
            mDismissed.isAccessible = true
            mDismissed.set(dismissed, false)
            val mShownByMe = DialogFragment.getDeclaredField("mShownByMe") as Field
            mShownByMe.isAccessible = true
            mShownByMe.set(dismissed, true)

            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // This commit does not throw when the host state is already saved, but the dialog may
            // be lost on restore. Any exception is printed and the dialog is still added the same way.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }
}
