// Stand-in for XBanner (xiaohaibin): a ViewPager2 of ImageViews, one a banner entry, filled by the
// loadImage adapter, optionally turning the page on a timer.
package com.stx.xhb.androidx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.stx.xhb.androidx.entity.BaseBannerInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pages only, with no indicator points or tip titles, both of which the library's
 * XBanner can draw under the banner.
 */
public class XBanner extends FrameLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager2 pager;
    private final List<BaseBannerInfo> data = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;
    private boolean autoPlayAble = true;
    private boolean handLoop = true;
    private int autoPlayTime = 5000;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int n = data.size();
            if (n > 1 && autoPlayAble) {
                int next = pager.getCurrentItem() + 1;
                if (next < n || handLoop) pager.setCurrentItem(next % n);
                handler.postDelayed(this, autoPlayTime);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setAdapter(new PageAdapter());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(List<? extends BaseBannerInfo> models) {
        data.clear();
        if (models != null) data.addAll(models);
        pager.getAdapter().notifyDataSetChanged();
        restart();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.bannerAdapter = adapter;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        restart();
    }

    public void setAutoPlayTime(int millis) {
        this.autoPlayTime = millis;
        restart();
    }

    public void setHandLoop(boolean handLoop) {
        this.handLoop = handLoop;
    }

    private void restart() {
        handler.removeCallbacks(turn);
        if (autoPlayAble && data.size() > 1) handler.postDelayed(turn, autoPlayTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BaseBannerInfo model = data.get(position);
            if (bannerAdapter != null) bannerAdapter.loadBanner(XBanner.this, model, holder.itemView, position);
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(XBanner.this, model, v, position);
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
