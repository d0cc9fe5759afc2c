/*
 * Lays out up to nine image children as a square grid with a 1 dp gap. setImagesData rebuilds the
 * children from the list, reusing cached ImageViews, and sets the column count. onMeasure sizes
 * the view and its cells from that count, and onLayout places the cells row by row. The adapter
 * supplies new ImageViews and loads each picture; without an adapter, plain empty ImageViews are
 * used.
 */
package com.mirevel.baiguotong.modules.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mirevel.baiguotong.modules.im.adapter.NineGridImageViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Group avatar: up to nine pictures in a square grid (one column for one picture, two for two to
 * four, three for more), each drawn by the adapter.
 */
public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX_SIZE = 9;
    /**
     * Cache of image views by position, kept across setImagesData calls so views are reused rather
     * than recreated.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    private NineGridImageViewAdapter<T> adapter;
    private List<T> data;
    private int gap;
    private int columns = 1;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap between cells is 1 dp in whole pixels; at density 2.75 it becomes 2 px.
        gap = (int) (context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setImagesData(List<T> list) {
        // Old children are removed first, so a shorter list never leaves stale pictures behind.
        removeAllViews();
        data = list;
        // A null or empty list hides the view and adds no children.
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Only the first nine items are shown. Twelve items give 9 pictures in 3 columns; five
        // give 3 columns and 2 rows.
        int count = Math.min(list.size(), MAX_SIZE);
        columns = count == 1 ? 1 : count <= 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            ImageView imageView = getImageView(i);
            addView(imageView, generateDefaultLayoutParams());
            if (adapter != null) {
                adapter.onDisplayImage(getContext(), imageView, list.get(i));
            }
        }
        requestLayout();
    }

    private ImageView getImageView(int position) {
        if (position < imageViews.size()) {
            return imageViews.get(position);
        }
        // A cached view keeps whatever the adapter produced when it was created; a later
        // setAdapter changes only how pictures are loaded into it.
        ImageView imageView = adapter != null ? adapter.generateImageView(getContext()) : new ImageView(getContext());
        imageViews.add(imageView);
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view becomes a square with the smaller measured side. If that side is 0, the larger
        // one is used, so a width of 120 with a height of 0 gives 120.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        // Cell side: with size 120, a gap of 2 and 3 columns, (120 - 4) / 3 = 38 px, and the
        // integer division drops any remainder.
        int cell = (size - gap * (columns - 1)) / columns;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Layout uses only the width, relying on onMeasure having made the view square.
        int size = r - l;
        int cell = (size - gap * (columns - 1)) / columns;
        // Rows are rounded up; 5 pictures in 3 columns need 2 rows.
        int rows = (count + columns - 1) / columns;
        // The picture block is centred vertically when it has fewer rows than columns.
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int column = i % columns;
            int left = column * (cell + gap);
            int y = top + row * (cell + gap);
            getChildAt(i).layout(left, y, left + cell, y + cell);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
