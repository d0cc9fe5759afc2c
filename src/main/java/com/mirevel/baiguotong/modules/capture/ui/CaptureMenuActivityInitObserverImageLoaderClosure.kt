/*
 * Loads images for an XPopup image viewer with Glide, which is bound to the activity's lifecycle.
 * Both the opening snapshot and each full page show the same placeholder while loading and the
 * same drawable on error. No image file is offered for saving.
 */
package com.mirevel.baiguotong.modules.capture.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lxj.xpopup.photoview.PhotoView
import com.mirevel.baiguotong.R
import java.io.File

class CaptureMenuActivityInitObserverImageLoaderClosure internal constructor(
    private val activity: CaptureMenuActivity,
) : XPopupImageLoader {

    override fun loadSnapshot(uri: Any, snapshot: PhotoView, srcView: ImageView?) {
        Glide.with(activity)
            .load(uri)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_bg)
            .into(snapshot)
    }

    override fun loadImage(
        position: Int,
        uri: Any,
        popupView: ImageViewerPopupView,
        snapshot: PhotoView,
        progressBar: ProgressBar,
    ): View {
        // Each page gets a new PhotoView built from the snapshot's context, sized to match its
        // parent in both directions (-1), and the progress bar is left alone.
        val view = PhotoView(snapshot.context)
        view.layoutParams = ViewGroup.LayoutParams(-1, -1)
        Glide.with(activity).load(uri).placeholder(R.drawable.image_placeholder).error(R.drawable.image_bg).into(view)
        return view
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        return null
    }

}
