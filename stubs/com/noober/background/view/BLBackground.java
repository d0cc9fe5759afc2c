// Stand-in part of BackgroundLibrary (noober): builds a BL view's background from its bl_corners_radius,
// bl_solid_color, bl_stroke_color and bl_stroke_width attributes, where the app declares them.
package com.noober.background.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import com.noober.background.drawable.DrawableCreator;
import java.util.Arrays;

final class BLBackground {
    private static final String[] NAMES = {"bl_corners_radius", "bl_solid_color", "bl_stroke_color", "bl_stroke_width"};

    private BLBackground() {}

    /**
     * Reads only these four attributes, while the library also builds gradients and pressed,
     * checked or selected states from its many other bl_* attributes.
     */
    static void apply(View view, AttributeSet attrs) {
        if (attrs == null) return;
        Context c = view.getContext();
        int[] ids = new int[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) ids[i] = c.getResources().getIdentifier(NAMES[i], "attr", c.getPackageName());
        int[] sorted = Arrays.stream(ids).filter(id -> id != 0).sorted().toArray();
        if (sorted.length == 0) return;
        TypedArray a = c.obtainStyledAttributes(attrs, sorted);
        try {
            DrawableCreator.Builder b = new DrawableCreator.Builder();
            boolean any = false;
            for (int i = 0; i < NAMES.length; i++) {
                int index = ids[i] == 0 ? -1 : Arrays.binarySearch(sorted, ids[i]);
                if (index < 0 || !a.hasValue(index)) continue;
                any = true;
                switch (i) {
                    case 0: b.setCornersRadius(a.getDimension(index, 0)); break;
                    case 1: b.setSolidColor(a.getColor(index, 0)); break;
                    case 2: b.setStrokeColor(a.getColor(index, 0)); break;
                    default: b.setStrokeWidth(a.getDimension(index, 0)); break;
                }
            }
            if (any) view.setBackground(b.build());
        } finally {
            a.recycle();
        }
    }
}
