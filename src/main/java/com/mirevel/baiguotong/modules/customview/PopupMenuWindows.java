package com.mirevel.baiguotong.modules.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mirevel.baiguotong.R;

/**
 * Long-press menu: the layout's mRecyclerView lists the adapter's items. reckonPopWindowShowPos
 * places it at the touch point, flipped left or up when it would leave the screen.
 */
public class PopupMenuWindows extends PopupWindow {
    private final Context context;
    private final View contentView;
    private final BaseQuickAdapter<?, ?> adapter;

    public PopupMenuWindows(Context context, int layoutId, BaseQuickAdapter<?, ?> adapter) {
        super(context);
        this.context = context;
        this.adapter = adapter;
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnMenuItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * With autoFit the window takes the menu's own size on a transparent background, so only the
     * menu card shows; without it the window keeps the default popup background.
     */
    public void setAutoFitStyle(boolean autoFit) {
        if (autoFit) {
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Window position for showAtLocation with Gravity.NO_GRAVITY, from a touch point in screen
     * coordinates: right and below the point, or left / above it where the menu would not fit.
     */
    public int[] reckonPopWindowShowPos(int x, int y) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        contentView.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] pos = new int[2];
        pos[0] = x + width > dm.widthPixels ? Math.max(0, x - width) : x;
        pos[1] = y + height > dm.heightPixels ? Math.max(0, y - height) : y;
        return pos;
    }
}
