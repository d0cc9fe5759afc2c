/*
 * Builds square cells for one emoji page, each itemWidth pixels wide and high. Every code in
 * emotionNames becomes a centered TextView whose text comes from getItem. getCount adds one
 * trailing cell that getView fills with a delete icon instead of text.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.utils.EmotionUtils;

import java.util.List;

/**
 * One page of the emoji panel: the emoji of the given codes, then a delete key in the last cell.
 * getItem gives the emoji text to insert.
 */
public class EmotionGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> emotionNames;
    private final int itemWidth;

    public EmotionGridViewAdapter(Context context, List<String> emotionNames, int itemWidth) {
        this.context = context;
        this.emotionNames = emotionNames;
        this.itemWidth = itemWidth;
    }

    @Override
    public int getCount() {
        // The extra cell is the delete key: with 20 codes there are 21 cells, positions 0–19 are
        // emoji and 20 is delete.
        return emotionNames.size() + 1;
    }

    @Override
    public String getItem(int position) {
        // The delete position has no code, so it returns null.
        if (position >= emotionNames.size()) {
            return null;
        }
        String code = emotionNames.get(position);
        String emoji = EmotionUtils.MODIFY_EMOTION_STATIC_MAP.get(code);
        // A code missing from the map is shown as the code itself.
        return emoji == null ? code : emoji;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemWidth, itemWidth);
        // The delete cell is always built fresh and never reuses convertView.
        if (position == getCount() - 1) {
            ImageView delete = new ImageView(context);
            delete.setImageResource(R.drawable.icon_delete);
            delete.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            delete.setLayoutParams(params);
            return delete;
        }
        // A recycled delete ImageView fails the instanceof test, so a new TextView is made
        // instead.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        // Text size in pixels is 60% of the cell width; with itemWidth 100 it is 60px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemWidth * 0.6f);
        textView.setText(getItem(position));
        return textView;
    }
}
