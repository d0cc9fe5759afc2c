// Stand-in for XPopup's SmartGlideImageLoader (li-xiaojun XPopup): loads viewer images with Glide.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;
import java.io.File;

public class SmartGlideImageLoader implements XPopupImageLoader {
    @Override
    public View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar progressBar) {
        PhotoView view = new PhotoView(popupView.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(view).load(uri).into(view);
        return view;
    }

    @Override
    public void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView) {
        Glide.with(snapshot).load(uri).into(snapshot);
    }

    /** Blocks while Glide fetches the file: call it off the main thread. */
    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
