/*
 * An XPopup image viewer with its own layout. Its save label builds the list of storage
 * permissions that fits the device's Android version.
 */
package com.mirevel.baiguotong.common_utils.views.popups

import android.Manifest
import android.content.Context
import android.os.Build
import android.widget.TextView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.mirevel.baiguotong.R

class ImageViewerXPopup(context: Context) : ImageViewerPopupView(context) {

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            val permissions: MutableList<String> = ArrayList()
            // Android 13 (TIRAMISU) and above use READ_MEDIA_IMAGES. Earlier versions list both
            // the read and write external storage permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_image_viewer_popup_view
    }
}
