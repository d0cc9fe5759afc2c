/*
 * Glide listener for the splash advertisement image that decides the activity's next step through
 * the activity's shared isFirstLoad flag. A failed load marks the splash finished and, if the app
 * is in the foreground, goes straight to login. A successful load shows the skip countdown and
 * posts the activity's runnable one second later.
 */
package com.mirevel.baiguotong.modules.login

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication

class SplashActivityShowAdvertisementImageLoadClosure(private val activity: SplashActivity) :
    RequestListener<Drawable> {
    @SuppressLint("SetTextI18n")
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // The isFirstLoad flag lets only the first callback act, and later ones are ignored.
        if (activity.isFirstLoad) {
            activity.isFirstLoad = false
            activity.isFinish = true
            if (BaiGuoTongApplication.getInstance().isForeground()) {
                // 跳转到登录页面
                activity.goLogin(0)
            }
        }
        // Returning false lets Glide continue its normal handling of the result.
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        if (activity.isFirstLoad) {
            activity.isFirstLoad = false
            activity.binding.tvCountDown.visibility = View.VISIBLE
            activity.binding.tvCountDown.text = "4s｜" + activity.getString(R.string.跳过)
            activity.mHandler.postDelayed(activity.mRunnable, 1000)
        }
        return false
    }
}
