// Stand-in for SmartTable's FontStyle (huangyanbin): text size in px and colour of table cells.
package com.bin.david.form.data.style;

public class FontStyle {
    private final int textSize;
    private final int textColor;

    public FontStyle(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }
}
