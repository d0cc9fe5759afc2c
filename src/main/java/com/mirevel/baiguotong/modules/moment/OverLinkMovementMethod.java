/*
 * A single shared LinkMovementMethod that swallows finger drags unless canScroll is set, while
 * taps and other touch actions still reach the parent's link handling.
 */
package com.mirevel.baiguotong.modules.moment;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class OverLinkMovementMethod extends LinkMovementMethod {

    private static final Object FROM_BELOW = new NoCopySpan.Concrete();
    private static OverLinkMovementMethod sInstance;

    /**
     * There is one instance, so this flag is shared by every widget that uses getInstance().
     */
    public boolean canScroll = false;

    private OverLinkMovementMethod() {
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Returning true marks the drag as handled, so the base class never sees it and cannot
        // scroll the text.
        if (event.getAction() == MotionEvent.ACTION_MOVE && !canScroll)
            return true;
        return super.onTouchEvent(widget, buffer, event);
    }

    public static OverLinkMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new OverLinkMovementMethod();
        return sInstance;
    }
}
