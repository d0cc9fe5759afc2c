// Stand-in for XPopup's ImageViewerPopupView (li-xiaojun XPopup): a full-screen dialog paging through images
// (a ViewPager2), each page made by the XPopupImageLoader; a custom getImplLayoutId() is laid over them. The
// save button (id "tv_save" in a custom layout) copies the current image's file into the app's Pictures folder.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    protected ImageView srcView;
    protected final List<Object> urls = new ArrayList<>();
    protected int position;
    protected XPopupImageLoader imageLoader;
    protected OnSrcViewUpdateListener srcViewUpdateListener;
    protected boolean isShowSaveButton = true;
    private ViewPager2 pager;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        urls.clear();
        urls.add(url);
        position = 0;
        return this;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls.clear();
        if (urls != null) this.urls.addAll(urls);
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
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

    /**
     * Builds a plain pager with no page counter and no zoom transition from srcView, both of which
     * XPopup's viewer shows.
     */
    @Override
    protected void addInnerContent() {
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager2(getContext());
        pager.setAdapter(new Pages());
        if (position >= 0 && position < urls.size()) pager.setCurrentItem(position, false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int p) {
                position = p;
                if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, p);
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.addInnerContent();
        View save = findViewByName(this, "tv_save");
        if (save != null) {
            save.setVisibility(isShowSaveButton ? VISIBLE : GONE);
            save.setOnClickListener(v -> save());
        }
    }

    private class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int p) {
            FrameLayout page = (FrameLayout) holder.itemView;
            page.removeAllViews();
            PhotoView snapshot = new PhotoView(getContext());
            View content = snapshot;
            if (imageLoader != null) {
                content = imageLoader.loadImage(p, urls.get(p), ImageViewerPopupView.this, snapshot, new ProgressBar(getContext()));
            } else if (srcView != null && p == position) {
                snapshot.setImageDrawable(srcView.getDrawable());
            }
            content.setOnClickListener(v -> dismiss());
            page.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }

    /**
     * Copies the loader's file into this app's own external Pictures folder under a millisecond
     * timestamp prefix, then toasts the new path or "save failed"; XPopup's viewer saves the image
     * into the shared photo album instead.
     */
    protected void save() {
        if (imageLoader == null || position < 0 || position >= urls.size()) return;
        Object url = urls.get(position);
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
