/*
 * Glide target that sets the view's height from the bitmap's aspect ratio before showing it.
 */
package com.mirevel.baiguotong.utils.glide;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Shows a loaded picture at the image view's width, with the height that keeps its proportions.
 */
public class TransformationUtils extends ImageViewTarget<Bitmap> {
    private final ImageView target;

    public TransformationUtils(ImageView target) {
        super(target);
        this.target = target;
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (resource == null) {
            return;
        }
        // Before layout the width is 0, so the height is left as it is and the bitmap is still
        // shown.
        int width = target.getWidth();
        if (width > 0 && resource.getWidth() > 0) {
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // A 1080-wide view showing an 800×600 bitmap gets 1080 × 600 / 800 = 810.
            params.height = Math.round(width * (float) resource.getHeight() / resource.getWidth());
            target.setLayoutParams(params);
        }
        target.setImageBitmap(resource);
    }
}
