/*
 * Draws this view's own text string vertically, in columns, with a fixed height. onMeasure splits
 * the text's pixel width into textLines columns; the view's width is the sum of those columns plus
 * padding, and its height is maxHeight. onDraw reads textLines and height from that pass. It cuts
 * the text into one slice per column, each slice at most height - 20 pixels long, and draws each
 * slice along a vertical Path. setText requests a layout, so the column count is worked out again
 * before the next draw.
 */
package com.mirevel.baiguotong.modules.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.utils.SystemUtil;

public class OcrItemView extends TextView {
    /**
     * Log tag. The orientation is replaced by the styled attribute in the constructor.
     */
    private final String TAG = "OcrItemView";
    private String orient = "left";
    private StaticLayout staticLayout;
    private final TextPaint textPaint;
    private final Path bgPath;
    private String text;
    private final int leftPadding = 10;
    private final int rightPadding = 10;
    private final int padding = 20;
    /**
     * width and height are set only in onMeasure. onDraw uses height as the length of each column.
     */
    private int width;
    private int height;
    /**
     * The column count. onMeasure writes it and onDraw reads it, so a draw uses the count from the
     * last measure that had text.
     */
    private int textLines;
    private final int textSize;
    private final int textHeight;
    private final int textColor;
    private final int maxHeight;

    /**
     * Stores the text in this class's own field and does not call super, which leaves TextView's
     * internal text alone. requestLayout makes onMeasure work out textLines again, and invalidate
     * redraws with it.
     */
    public void setText(String text) {
        this.text = text;
        requestLayout();
        invalidate();
    }

    public OcrItemView(Context context) {
        this(context, null);
    }

    public OcrItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OcrItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OcrItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Reads the orientation string, the text colour (defaulting to the text_content colour)
        // and the text size in pixels (defaulting to 16).
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OcrItemView);
        orient = ta.getString(R.styleable.OcrItemView_oivOrientation);
        textColor = ta.getColor(R.styleable.OcrItemView_oivTextColor, context.getResources().getColor(R.color.text_content));
        textSize = ta.getDimensionPixelSize(R.styleable.OcrItemView_oivTextSize, 16);
        Log.i(TAG, "OcrItemView: " + leftPadding + " " + rightPadding);
        ta.recycle();
        textPaint = new TextPaint();
        bgPath = new Path();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // The view's fixed height. It is the screen height minus the status bar, the navigation
        // bar and a 110 dp margin, so the column length does not depend on the parent's measure
        // spec.
        maxHeight = SystemUtil.getScreenSize(context)[1] - SystemUtil.getStatusBarHeight(context) - SystemUtil.getNavigationBarHeight(context) - SystemUtil.dp2px(context, 110);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The full glyph box height of the font. It is used as the width of each vertical column.
        textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no text, the measurement from TextView stands and textLines is not touched.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Text runs vertically: each line becomes a column of textHeight width
        float textWidth = textPaint.measureText(text);
        // Gives the number of columns needed to fit the whole string's width into columns
        // maxHeight long: textWidth 2500 and maxHeight 1000 give 2.5 + 1, truncated to 3.
        textLines = (int) (textWidth / maxHeight + 1);
        // Each column is textHeight wide, plus 40 px of fixed padding. For example, 3 columns of
        // 40 px give 10 + 10 + 20 + 120 = 160.
        width = rightPadding + leftPadding + padding + textHeight * textLines;
        height = maxHeight;
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // bgPath is a reused field, so it is cleared before any segment is added.
        bgPath.reset();
        canvas.save();
        Log.d(TAG, "onDraw: " + textLines + "  " + text);
        if (orient.equals("left")) {
            if (textLines > 1) {
                String[] strings = new String[textLines];
                // The first guess at how many characters fit in one column, made by dividing the
                // usable length by 16 dp per character. The loops below correct it by measuring.
                int linesize = (height - 20) / SystemUtil.dp2px(getContext(), 16);
                int length = text.length();
                int size = 0;
                int startSize = 0;
                // Each pass fills strings[i] with the next slice. size and startSize both hold the
                // end of the slice before, so each pass starts where the last one stopped.
                for (int i = 0; i < textLines; i++) {
                    String s;
                    // Shrinks the guess while the slice at the current start is longer than the
                    // column.
                    while (textPaint.measureText((text.substring(size, Math.min(size + linesize, length)))) > height - 20) {
                        linesize--;
                        Log.v(TAG, "onDraw: linesize=" + linesize + "　size=" + size);
                    }
                    // Grows the slice until it no longer fits or reaches the end of the text, then
                    // steps back one character if the slice no longer fits.
                    while (textPaint.measureText((text.substring(startSize, Math.min(startSize + linesize, length)))) <= height - 20) {
                        linesize++;
                        if ((startSize + linesize) < length) {
                            Log.v(TAG, "onDraw: size=" + size);
                        } else {
                            break;
                        }
                    }
                    // Steps back one character if the slice that stopped the loop no longer fits.
                    if (textPaint.measureText((text.substring(startSize, Math.min(startSize + linesize, length)))) > height - 20) {
                        linesize--;
                    }
                    size = Math.min(startSize + linesize, length);
                    s = (text.substring(startSize, size));
                    strings[i] = s;
                    startSize = size;
                }
                for (int i = 0; i < textLines; i++) {
                    bgPath.reset();
                    // The first slice goes in the rightmost column and later slices move left.
                    // With 3 columns and a textHeight of 40 the x values are 90, 50 and 10. Each
                    // path runs top to bottom, so the text reads downward.
                    bgPath.moveTo(leftPadding + textHeight * (textLines - i - 1), 0);
                    bgPath.lineTo(leftPadding + textHeight * (textLines - i - 1), height);
                    Log.d(TAG, "onDraw: " + strings[i]);
                    canvas.drawTextOnPath(strings[i], bgPath, 0, 0, textPaint);
                }
            } else {
                // A single column at the left padding, read from top to bottom.
                bgPath.moveTo(leftPadding, 0);
                bgPath.lineTo(leftPadding, height);
                canvas.drawTextOnPath(text, bgPath, 0, 0, textPaint);
            }
        } else if (orient.equals("right")) {
            if (textLines > 1) {
                String[] strings = new String[textLines];
                // Splits the text into slices in the same way as the "left" branch. Only the
                // column placement and the path direction differ.
                int linesize = (height - 20) / SystemUtil.dp2px(getContext(), 16);
                int length = text.length();
                int size = 0, startSize = 0;
                for (int i = 0; i < textLines; i++) {
                    String s;
                    while (textPaint.measureText((text.substring(size, Math.min(size + linesize, length)))) > height - 20) {
                        linesize--;
                        Log.v(TAG, "onDraw: linesize=" + linesize + "　size=" + size);
                    }
                    while (textPaint.measureText((text.substring(startSize, Math.min(startSize + linesize, length)))) <= height - 20) {
                        linesize++;
                        if ((startSize + linesize) < length) {
                            Log.v(TAG, "onDraw: size=" + size);
                        } else {
                            break;
                        }
                    }
                    if (textPaint.measureText((text.substring(startSize, Math.min(startSize + linesize, length)))) > height - 20) {
                        linesize--;
                    }
                    size = Math.min(startSize + linesize, length);
                    s = (text.substring(startSize, size));
                    strings[i] = s;
                    startSize = size;
                }
                for (int i = 0; i < textLines; i++) {
                    bgPath.reset();
                    // The first slice goes in the leftmost column and later slices move right: x =
                    // 50, 90, 130 for a textHeight of 40. The path runs bottom to top, so the
                    // glyphs sit to the left of the line, which is why the line is one textHeight
                    // past the column's left edge.
                    bgPath.moveTo(leftPadding + textHeight * (i + 1), height);
                    bgPath.lineTo(leftPadding + textHeight * (i + 1), 0);
                    canvas.drawTextOnPath(strings[i], bgPath, 0, 0, textPaint);
                }
            } else {
                bgPath.moveTo(leftPadding + textHeight, height);
                bgPath.lineTo(leftPadding + textHeight, 0);
                canvas.drawTextOnPath(text, bgPath, 0, 0, textPaint);
            }
        }
        canvas.restore();
    }

    /**
     * Returns this class's own field, not TextView's text. It is null until setText(String) is
     * called.
     */
    @Override
    public String getText() {
        return text;
    }
}
