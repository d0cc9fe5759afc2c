// Stand-in for BackgroundLibrary's DrawableCreator (noober): builds a GradientDrawable from the settings.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    /**
     * Offers only these five settings, while the library's Builder also sets shape, gradient angle
     * and type, dashed strokes and pressed, checked or selected states.
     */
    public static class Builder {
        private Float cornersRadius;
        private Integer solidColor;
        private Integer strokeColor;
        private float strokeWidth;
        private int[] gradientColors;

        public Builder setCornersRadius(float radius) {
            this.cornersRadius = radius;
            return this;
        }

        public Builder setSolidColor(int color) {
            this.solidColor = color;
            return this;
        }

        public Builder setStrokeColor(int color) {
            this.strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            this.strokeWidth = width;
            return this;
        }

        public Builder setGradientColor(int startColor, int centerColor, int endColor) {
            this.gradientColors = new int[]{startColor, centerColor, endColor};
            return this;
        }

        public Drawable build() {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.RECTANGLE);
            if (gradientColors != null) {
                d.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                d.setColors(gradientColors);
            } else if (solidColor != null) {
                d.setColor(solidColor);
            }
            if (cornersRadius != null) d.setCornerRadius(cornersRadius);
            if (strokeColor != null && strokeWidth > 0) d.setStroke(Math.round(strokeWidth), strokeColor);
            return d;
        }
    }
}
