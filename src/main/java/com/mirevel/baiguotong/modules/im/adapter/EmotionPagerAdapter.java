/*
 * Serves prebuilt GridViews as ViewPager pages. Each GridView is attached to the container when
 * its page is created and detached when it is destroyed. The view itself is the key that
 * identifies the page.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the emoji panel, one grid per page.
 */
public class EmotionPagerAdapter extends PagerAdapter {
    private final List<GridView> gridViews;

    public EmotionPagerAdapter(List<GridView> gridViews) {
        this.gridViews = gridViews;
    }

    @Override
    public int getCount() {
        return gridViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the same GridView it added.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridView gridView = gridViews.get(position);
        // The same GridView objects are reused, so each must be removed in destroyItem before it
        // can be added to a container again.
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
