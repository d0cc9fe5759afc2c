// Stand-in for BackgroundLibrary's BLEditText (noober): an EditText whose background comes from its bl_* attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLEditText extends androidx.appcompat.widget.AppCompatEditText {
    public BLEditText(Context context) {
        this(context, null);
    }

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        BLBackground.apply(this, attrs);
    }
}
