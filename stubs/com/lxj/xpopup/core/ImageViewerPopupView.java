// Stand-in for XPopup's ImageViewerPopupView (li-xiaojun XPopup): a full-screen dialog showing one image
// through an XPopupImageLoader; a custom getImplLayoutId() is laid over the image. The save button
// (id "tv_save" in a custom layout) copies the loader's file into the app's Pictures folder.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageViewerPopupView extends BasePopupView {
    protected ImageView srcView;
    protected Object url;
    protected XPopupImageLoader imageLoader;
    protected boolean isShowSaveButton = true;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        this.isShowSaveButton = show;
        return this;
    }

    @Override
    protected void addInnerContent() {
        setBackgroundColor(Color.BLACK);
        PhotoView snapshot = new PhotoView(getContext());
        View page = snapshot;
        if (imageLoader != null && url != null) {
            page = imageLoader.loadImage(0, url, this, snapshot, new ProgressBar(getContext()));
        } else if (srcView != null) {
            snapshot.setImageDrawable(srcView.getDrawable());
        }
        page.setOnClickListener(v -> dismiss());
        addView(page, new LayoutParams(-1, -1));
        super.addInnerContent();
        View save = findViewByName(this, "tv_save");
        if (save != null) {
            save.setVisibility(isShowSaveButton ? VISIBLE : GONE);
            save.setOnClickListener(v -> save());
        }
    }

    protected void save() {
        if (imageLoader == null || url == null) return;
        Context context = getContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File src = imageLoader.getImageFile(context, url);
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File dst = dir == null || src == null ? null : new File(dir, System.currentTimeMillis() + "_" + src.getName());
            boolean ok = dst != null && copy(src, dst);
            main.post(() -> Toast.makeText(context, ok ? dst.getAbsolutePath() : "save failed", Toast.LENGTH_SHORT).show());
        }).start();
    }

    private static boolean copy(File src, File dst) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void placeWindow(WindowManager.LayoutParams lp) {
        super.placeWindow(lp);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
