/*
 * Wraps the system WindowManager, taken from the Context passed to the first getInstance call, so
 * overlay views can be attached, updated and detached. Each of the three view methods catches any
 * exception, prints its stack trace and returns false instead of throwing. removeView and
 * updateView check isAttachedToWindow first. So updating a view that was never added returns
 * false, while removing one is skipped and still returns true.
 */
package com.mirevel.baiguotong.common_utils.views

import android.content.Context
import android.view.View
import android.view.WindowManager

/**
 * 浮窗管理类 ：添加自定义View到当前的WindowManager
 */
class FloatingManager private constructor(context: Context) {

    //在整个应用程序内共享
    private val mWindowManager: WindowManager

    init {
        // Only the Context from the first getInstance call reaches here, because SingletonHolder
        // ignores the argument on later calls.
        mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * 添加viuew
     */
    fun addView(view: View, params: WindowManager.LayoutParams): Boolean {
        try {
            mWindowManager.addView(view, params)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * 移除View，通过调用WindowManager的
     * removeView()来实现移除一个View，并返回一个布尔值：
     * 其中在移除之前先判断该View是否已附加到窗口，即使用isAttachedToWindow进行判断
     */
    fun removeView(view: View): Boolean {
        try {
            if (view.isAttachedToWindow) {
                mWindowManager.removeView(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * 更新视图
     */
    fun updateView(view: View, params: WindowManager.LayoutParams): Boolean {
        try {
            if (view.isAttachedToWindow) {
                mWindowManager.updateViewLayout(view, params)
            } else {
                // A detached view gives false without calling the WindowManager.
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }


    val currentWindowManager: WindowManager?
        get() = mWindowManager


    /**
     * The companion inherits getInstance, so callers write FloatingManager.getInstance(context);
     * the private constructor is reached only through the ::FloatingManager reference.
     */
    companion object : SingletonHolder<FloatingManager,Context>(::FloatingManager) {
    }




}
