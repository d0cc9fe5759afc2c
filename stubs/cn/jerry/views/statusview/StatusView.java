// Stand-in for StatusView (cn.jerry): base of a loading/empty/error overlay; subclasses build the content
// in init(context) and show themselves through showLoading/showError.
package cn.jerry.views.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class StatusView extends FrameLayout {
    public StatusView(Context context) {
        super(context);
        init(context);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected void init(Context context) {}

    /** The layout of the overlay's content. */
    protected abstract int getContentResource();

    public void showLoading() {
        setVisibility(VISIBLE);
    }

    public void showError(Throwable throwable) {
        setVisibility(VISIBLE);
    }

    /** Loading is over: the overlay hides. */
    public void finish() {
        setVisibility(GONE);
    }
}
