// Stand-in for XPopup's XPopupImageLoader (li-xiaojun XPopup): how the image viewer loads an image.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;
import java.io.File;

public interface XPopupImageLoader {
    View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar progressBar);

    void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView);

    File getImageFile(Context context, Object uri);
}
