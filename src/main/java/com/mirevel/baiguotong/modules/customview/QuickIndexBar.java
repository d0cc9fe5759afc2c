/*
 * Draws the letters top to bottom in equal-height cells and maps a touch's y to one of them.
 * cellHeight is recomputed whenever the size or the letter set changes, and both drawing and hit
 * testing use it. touchIndex holds the cell under the finger, which is drawn bold, and is -1 while
 * nothing is pressed. Clearing on up or cancel means the next touch always reports its letter.
 */
package com.mirevel.baiguotong.modules.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter index beside a sorted list. Touching or sliding over it reports the letter under
 * the finger once per change; lifting the finger reports onHiddenLetter so the big letter overlay
 * can hide.
 */
public class QuickIndexBar extends View {
    /**
     * The default set is the 26 capitals followed by "#"; setLETTERS replaces it.
     */
    private String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel height of one letter cell. It is 0 before the view has a height or when there are no
     * letters.
     */
    private float cellHeight;
    /**
     * -1 while nothing is pressed; otherwise the index of the bold letter.
     */
    private int touchIndex = -1;
    private OnLetterUpdateListener onLetterUpdateListener;

    public interface OnLetterUpdateListener {
        void onLetterUpdate(String letter);

        void onHiddenLetter();
    }

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnLetterUpdateListener(OnLetterUpdateListener onLetterUpdateListener) {
        this.onLetterUpdateListener = onLetterUpdateListener;
    }

    /**
     * Shows only the given letters, in the given order, e.g. the initials present in a list.
     */
    public void setLETTERS(String[] letters) {
        // A null array is treated as empty, so the loops and length checks never see null.
        LETTERS = letters == null ? new String[0] : letters;
        touchIndex = -1;
        // Uses the current measured height, because onSizeChanged does not run when only the
        // letters change. A height of 540 with 27 letters gives 20 px cells; before layout it
        // stays 0 until onSizeChanged.
        cellHeight = LETTERS.length == 0 ? 0 : getMeasuredHeight() / (float) LETTERS.length;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The same split as setLETTERS, for example 540 / 27 = 20 px per cell.
        cellHeight = LETTERS.length == 0 ? 0 : h / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            // Baseline so that the glyph is centred vertically in its cell.
            float y = cellHeight * i + cellHeight / 2f - (fm.ascent + fm.descent) / 2f;
            // Set on every pass because the paint is shared, so only the pressed letter is bold.
            paint.setFakeBoldText(i == touchIndex);
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    /**
     * The cell under y, clamped to the first and last letter, or -1 without letters.
     */
    private int indexAt(float y) {
        if (LETTERS.length == 0 || cellHeight <= 0) {
            return -1;
        }
        // The cast truncates, so with 20 px cells y 65 falls in cell 3, "D". A y above or below
        // the view is clamped to the first or last cell.
        int index = (int) (y / cellHeight);
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = indexAt(event.getY());
                // Reports only when the finger enters a different cell, so sliding within one
                // letter does not repeat the callback.
                if (index >= 0 && index != touchIndex) {
                    touchIndex = index;
                    if (onLetterUpdateListener != null) {
                        onLetterUpdateListener.onLetterUpdate(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next touch reports its letter even when it is the same one as
                // before.
                touchIndex = -1;
                if (onLetterUpdateListener != null) {
                    onLetterUpdateListener.onHiddenLetter();
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
