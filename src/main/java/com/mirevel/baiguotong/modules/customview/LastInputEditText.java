package com.mirevel.baiguotong.modules.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose cursor always stays after the last character, so text set by code (a live
 * transcript, a translation) is followed by what the user types next.
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (getText() == null) {
            return;
        }
        int end = getText().length();
        // Only a collapsed cursor is moved, so selecting a range to copy still works.
        if (selStart == selEnd && selStart != end) {
            setSelection(end);
        }
    }
}
