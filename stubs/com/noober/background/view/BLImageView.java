// Stand-in for BackgroundLibrary's BLImageView (noober): an ImageView whose background comes from its bl_* attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLImageView extends androidx.appcompat.widget.AppCompatImageView {
    public BLImageView(Context context) {
        this(context, null);
    }

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BLBackground.apply(this, attrs);
    }
}
