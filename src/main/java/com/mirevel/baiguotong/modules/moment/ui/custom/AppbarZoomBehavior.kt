/*
 * Enlarges a header image inside an AppBarLayout when the user drags down past the bar's resting
 * position, and stretches the bar's bottom edge to match. When the drag ends, it shrinks the image
 * back. onLayoutChild records the resting heights and looks up the image and the refresh layout.
 * onNestedPreScroll sends touch drags at or past the resting bottom to zoomHeaderImageView, which
 * adds up pull distance in mTotalDy. onStopNestedScroll calls recovery, which resets mTotalDy and
 * then either animates or snaps back. isAnimate is set for each gesture in onStartNestedScroll and
 * cleared by a fling faster than 100.
 */
package com.mirevel.baiguotong.modules.moment.ui.custom

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.mirevel.baiguotong.R

@SuppressLint("RestrictedApi")
class AppbarZoomBehavior(context: Context, attrs: AttributeSet?) :
    AppBarLayout.Behavior(context, attrs) {
    /**
     * Resting height of the app bar, read again after every layout pass; zoom and recovery both
     * measure from it.
     */
    private var mAppbarHeight = 0
    private var mImageViewHeight = 0
    private var mScaleValue = 0f
    private var mTotalDy = 0f
    private var mImageView: ScaleImageView? = null
    var refreshLayout: SwipeRefreshLayout? = null
    private val TAG = "ZoomBehavior"
    /**
     * Bottom edge last set while zooming; the recovery animation starts from this value.
     */
    private var mLastBottom = 0
    var valueAnimator: ValueAnimator? = null
    private var isAnimate = false
    override fun onLayoutChild(
        parent: CoordinatorLayout,
        abl: AppBarLayout,
        layoutDirection: Int
    ): Boolean {
        val result = super.onLayoutChild(parent, abl, layoutDirection)
        // init runs after super has laid the bar out, so the recorded heights match the current
        // layout.
        init(abl)
        return result
    }

    private fun init(abl: AppBarLayout) {
        // Lets the scaled image draw outside the app bar's bounds instead of being cut off.
        abl.clipChildren = false
        mAppbarHeight = abl.height
        mImageView =
            abl.findViewById<View>(R.id.iv_img) as ScaleImageView
        if (mImageView != null) {
            mImageViewHeight = mImageView!!.height
        }
        refreshLayout =
            (abl.parent as CoordinatorLayout).findViewById(R.id.refreshLayout)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // A downward touch drag (dy < 0) with the bar at or past its resting bottom zooms the
        // image; dy is not marked consumed here.
        if (mImageView != null && child.bottom >= mAppbarHeight && dy < 0 && type == ViewCompat.TYPE_TOUCH) {
            zoomHeaderImageView(child, dy)
        } else if (mImageView != null && child.bottom > mAppbarHeight && dy > 0 && type == ViewCompat.TYPE_TOUCH) {
            consumed[1] = dy
            zoomHeaderImageView(child, dy)
        } else {
            // While the recovery animation runs, ordinary scrolling is dropped so it cannot fight
            // the animated bottom edge.
            if (valueAnimator != null && valueAnimator!!.isRunning) {
                return
            }
            super.onNestedPreScroll(
                coordinatorLayout,
                child,
                target,
                dx,
                dy,
                consumed,
                type
            )
        }
    }

    // Scale grows with the accumulated pull distance, capped at MAX_ZOOM_HEIGHT
    private fun zoomHeaderImageView(abl: AppBarLayout, dy: Int) {
        // dy is negative when pulling down, so negating it adds to the pull distance; for example,
        // 0 plus dy -30 gives 30, and the scale becomes 1 + 30/1500 = 1.02.
        mTotalDy += -dy.toFloat()
        mTotalDy = mTotalDy.coerceIn(0f, MAX_ZOOM_HEIGHT)
        mScaleValue = (1 + mTotalDy / MAX_ZOOM_HEIGHT).coerceAtLeast(1f)
        val scaleValue = mScaleValue
        if (mImageView != null) {
            mImageView!!.scaleX = scaleValue
        }
        if (mImageView != null) {
            mImageView!!.scaleY = scaleValue
        }
        // The bottom edge grows by half of the image's extra height; for example, an image 600
        // high at scale 1.2 gives 600/2 × 0.2 = 60 extra.
        mLastBottom =
            mAppbarHeight + (mImageViewHeight / 2 * (scaleValue - 1)).toInt()
        abl.bottom = mLastBottom
        // Once the bar is stretched more than 200 past its rest, the refresh layout is enabled;
        // nothing here disables it again.
        if (mLastBottom - mAppbarHeight > 200 && refreshLayout != null) refreshLayout!!.isEnabled =
            true
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // A fast fling turns off animation, so recovery snaps the header back at once.
        if (velocityY > 100) {
            isAnimate = false
        }
        return super.onNestedPreFling(
            coordinatorLayout,
            child,
            target,
            velocityX,
            velocityY
        )
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        abl: AppBarLayout,
        target: View,
        type: Int
    ) {
        recovery(abl)
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
    }

    // Restores the header to its original size, animated unless a fling occurred
    private fun recovery(abl: AppBarLayout) {
        // Runs only if a zoom happened; zeroing mTotalDy first keeps a second stop from running
        // recovery again.
        if (mTotalDy > 0) {
            mTotalDy = 0f
            if (isAnimate) {
                valueAnimator = ValueAnimator.ofFloat(mScaleValue, 1f).setDuration(220)
                valueAnimator!!.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    if (mImageView != null) {
                        mImageView!!.scaleX = value
                    }
                    if (mImageView != null) {
                        mImageView!!.scaleY = value
                    }
                    // The bottom edge moves linearly with the animation's progress; for example,
                    // from 860 to a rest of 800, it is at 830 halfway through.
                    abl.bottom = (mLastBottom - (mLastBottom - mAppbarHeight) * animation.animatedFraction).toInt()
                }
                valueAnimator!!.start()
            } else {
                if (mImageView != null) {
                    mImageView!!.scaleX = 1f
                }
                if (mImageView != null) {
                    mImageView!!.scaleY = 1f
                }
                abl.bottom = mAppbarHeight
                Log.v(TAG, "recovery2 : $mAppbarHeight")
            }
        }
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Accepts every nested scroll whatever its axes, and skips the base class's own decision.
        isAnimate = true
        return true
    }

    companion object {
        /**
         * At this pull distance the scale reaches its cap of 1 + 1500/1500 = 2.
         */
        private const val MAX_ZOOM_HEIGHT = 1500f
    }
}
