/*
 * Turns touches on a RecyclerView into row taps, double taps and long presses. Each intercepted
 * event is fed to a GestureDetector, and the listener never claims the touch stream, so the list
 * keeps scrolling normally. The RecyclerView is taken from the intercepted events. Each gesture
 * callback finds the row under the event's coordinates and reports it together with its adapter
 * position.
 */
package com.mirevel.baiguotong.modules.im.widget.link;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports single taps, double taps and long presses on the rows of a RecyclerView.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemDoubleClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;
    /**
     * Set on every intercepted event. Until the first one arrives it is null, so findChild returns
     * null and no callback fires.
     */
    private RecyclerView recyclerView;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                View child = findChild(e);
                if (child != null) {
                    // The position can be RecyclerView.NO_POSITION when the row has no adapter
                    // position, for example while it is being removed.
                    RecyclerItemClickListener.this.listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
                return child != null;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                View child = findChild(e);
                if (child != null) {
                    RecyclerItemClickListener.this.listener.onItemDoubleClick(child, recyclerView.getChildAdapterPosition(child));
                }
                return child != null;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = findChild(e);
                if (child != null) {
                    RecyclerItemClickListener.this.listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    private View findChild(MotionEvent e) {
        return recyclerView == null ? null : recyclerView.findChildViewUnder(e.getX(), e.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        recyclerView = rv;
        gestureDetector.onTouchEvent(e);
        // Returning false leaves every touch with the RecyclerView. As a result, this listener's
        // onTouchEvent receives no events.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
