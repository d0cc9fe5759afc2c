package com.mirevel.baiguotong.modules.im.adapter;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one picture of a NineGridImageView (a group avatar made of its members' avatars).
 */
public abstract class NineGridImageViewAdapter<T> {

    public abstract void onDisplayImage(Context context, ImageView imageView, T t);

    public ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
