/*
 * Extension helpers for Android views: refresh toggles, hiding empty text, inflating without
 * attaching, Glide image loading with placeholders, relative time display, dialog button tinting
 * and three click throttles. Several extensions have a @JvmName top-level twin that takes the view
 * as an argument, giving Java or layout-binding code a static entry point. The click helpers
 * differ in their state: setSafeOnClickListener keeps one timestamp for the whole file, while the
 * debouncing variants hand the work to ClickUtils.
 */
package com.mirevel.baiguotong.core.extension

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bin.david.form.utils.DensityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.ViewTarget
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.utils.ClickUtils
import com.mirevel.baiguotong.utils.SystemUtil
import java.util.Calendar
import java.util.Date

/**
 * toggles view to refreshing state.
 */
fun SwipeRefreshLayout.begin() {
    isRefreshing = true
}

/**
 * toggles view to refreshing completed state.
 */
fun SwipeRefreshLayout.complete() {
    isRefreshing = false
}

/**
 * The explicit name keeps this twin from compiling to the same static signature as the extension.
 */
@JvmName("beginOf")
fun begin(view: SwipeRefreshLayout) = view.begin()

/**
 * hides the view when it has no text.
 */
fun TextView.checkContent() {
    // Only null or zero-length text hides the view; text of spaces stays visible.
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

@JvmName("checkContentOf")
fun checkContent(view: TextView) = view.checkContent()

/**
 * inflates a layout resource with current view as parent, without attaching it.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    // Passing the parent without attaching gives correct layout params but leaves adding the view
    // to the caller.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun ImageView.loadFromUrl(url: String): ViewTarget<ImageView, Drawable> {
    // Loading with the application context means the request does not follow the hosting screen's
    // lifecycle.
    return Glide.with(context.applicationContext).load(url)
        .placeholder(R.drawable.image_placeholder)
        .error(R.drawable.image_bg)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

@JvmName("loadFromUrlOf")
fun loadFromUrl(view: ImageView, url: String) = view.loadFromUrl(url)

/**
 * Uses the same head drawable for both the placeholder and the error.
 */
fun ImageView.loadHeadFromUrl(url: String): ViewTarget<ImageView, Drawable> {
    return Glide.with(context.applicationContext).load(url)
        .placeholder(R.drawable.head_me)
        .error(R.drawable.head_me)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun ImageView.loadHeadFromUrlCircular(url: String, dp: Float) {
    // RoundedCorners takes a pixel radius, so the dp value is converted first.
    val dp2px = DensityUtils.dp2px(BaiGuoTongApplication.getInstance(), dp)
    Glide.with(context.applicationContext).load(url)
        .placeholder(R.drawable.image_placeholder)
        .error(R.drawable.image_bg)
        .transition(DrawableTransitionOptions.withCrossFade())
        .transform(RoundedCorners(dp2px))
        .into(this)
}

/**
 * 按时间远近显示时间
 */
fun TextView.showTime(time: Long) {
    // Both calendars are compared by year, month and day of month. Each differing level picks a
    // coarser format.
    val today = Calendar.getInstance()
    today.time = Date()
    val specTime = Calendar.getInstance()
    specTime.time = Date(time)
    if (today.get(Calendar.YEAR) == specTime.get(Calendar.YEAR)) {
        if (today.get(Calendar.MONTH) == specTime.get(Calendar.MONTH)
            && today.get(Calendar.DATE) == specTime.get(Calendar.DATE)
        ) {
            // Same-day times under one hour show a relative wording; older same-day times use the
            // full date-time format.
            text = if (System.currentTimeMillis() - time < 60 * 60 * 1000) {
                // Integer division truncates: 150,000 ms elapsed gives 2 minutes, and under 60,000
                // ms gives 0 and the other string.
                val minutes = (System.currentTimeMillis() - time) / (60 * 1000)
                if (minutes < 1) {
                    context.getString(R.string.刚刚)
                } else {
                    String.format(context.getString(R.string.多少分钟), minutes)
                }
            } else {
                SystemUtil.formatDateTime(time.toString())
            }
        } else {
            // Same year but a different day.
            text = SystemUtil.formatDateM2(time.toString())
        }
    } else {
        // Any other year.
        text = SystemUtil.formatDateM(time.toString())
    }
}

@JvmName("showTimeOf")
fun showTime(view: TextView, time: Long) = view.showTime(time)

fun AlertDialog.setButtonColor(color: Int) {
    // Buttons exist only once the dialog has been shown, so call this after show().
    getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color)
    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color)
}

private const val DEFAULT_INTERVAL: Long = 1500
/**
 * One value shared by every view using setSafeOnClickListener, so a click on one view also blocks
 * clicks on the others within the interval.
 */
private var lastClickTime: Long = 0
fun View.setSafeOnClickListener(interval: Long = DEFAULT_INTERVAL, onSafeClick: (View) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // With the default 1500 ms and a last click at 10,000, a click at 11,000 is dropped and
        // one at 11,600 runs and becomes the new mark.
        if (currentTimeMillis - lastClickTime > interval) {
            lastClickTime = currentTimeMillis
            onSafeClick(it)
        }
    }
}

/***
 * 单一控件防抖动
 * @param view 需要防抖动的控件
 */
fun View.OnClickListener.clickSingleDebouncing(view: View?) {
    // A null view is ignored silently.
    if (view != null) {
        ClickUtils.applySingleDebouncing(view, this)
    }
}

/***
 * 全局防抖动
 * @param view 需要防抖动的控件
 */
fun View.OnClickListener.applyGlobalDebouncing(view: View?) {
    if (view != null) {
        ClickUtils.applyGlobalDebouncing(view, this)
    }
}

/**
 * 带防抖动的点击监听
 */
fun View.setOnDebouncingClickListener(listener: View.OnClickListener) {
    // Wraps the listener in ClickUtils' debouncing listener with the arguments false and 500L; the
    // timing rules live in ClickUtils.
    setOnClickListener(object : ClickUtils.OnDebouncingClickListener(
        false,
        500L
    ) {
        override fun onDebouncingClick(v: View) {
            listener.onClick(v)
        }
    })
}
