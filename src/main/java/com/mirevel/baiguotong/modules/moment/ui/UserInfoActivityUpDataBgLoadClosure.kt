/*
 * Loads the image at the URL held in the shared reference into the activity's ivImg view with
 * Glide. The same background drawable is shown while the image loads and when loading fails. The
 * call returns Glide's view target.
 */
package com.mirevel.baiguotong.modules.moment.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.mirevel.baiguotong.R
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class UserInfoActivityUpDataBgLoadClosure(
    private val activity: UserInfoActivity,
    private val imgUrl: AtomicReference<String?>
) : suspend (CoroutineScope) -> ViewTarget<ImageView, Drawable> {
    override suspend fun invoke(scope: CoroutineScope): ViewTarget<ImageView, Drawable> {
        return Glide.with(activity)
            .load(imgUrl.get())
            .error(R.drawable.image_bg)
            .placeholder(R.drawable.image_bg).into(activity.binding.ivImg)
    }
}
