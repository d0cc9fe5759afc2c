/*
 * A CoordinatorLayout that inflates a SmartRefreshLayout wrapped around a RecyclerView, together
 * with a TStatusView overlay, a DeliveryHeader and a ClassicsFooter, and exposes them through
 * delegating methods. Pull-down goes to the listener given to setOnRefreshListener, which is also
 * handed to the status view so its retry taps call autoRefresh; pull-up goes to nextPageListener.
 * The show methods swap the overlay state, enabling both gestures for loading and disabling them
 * for empty and error. Set a layout manager before setAdapter, and after each load call
 * finishRefresh or finishLoadMore to stop the indicators.
 */
package com.mirevel.baiguotong.modules.im.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.widget.swipe.interfaces.OnListLoadNextPageListener;

public class PullRecyclerViewWithStatusView extends CoordinatorLayout {
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected DeliveryHeader deliver_header;
    protected TStatusView statusView;
    protected ClassicsFooter classics_footer;

    public PullRecyclerViewWithStatusView(@NonNull Context context) {
        super(context);
        init(context);

    }

    public PullRecyclerViewWithStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);
        init(context);
    }

    public PullRecyclerViewWithStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        // Inflating with this as root attaches the layout's children directly, and every
        // findViewById below depends on the ids in that layout.
        LayoutInflater.from(context).inflate(R.layout.pull_tticar, this);
        refreshLayout = findViewById(R.id.refreshLayout);
        classics_footer = findViewById(R.id.classics_footer);
        // REFRESH_FOOTER_PULLING is static, so the text is shared by every ClassicsFooter rather
        // than held per view.
        ClassicsFooter.REFRESH_FOOTER_PULLING = getContext().getString(R.string.上拉加载更多);
        recyclerView = findViewById(R.id.recy_item);
        statusView = findViewById(R.id.t_status_view);
        deliver_header = findViewById(R.id.deliver_header);
        // With auto load-more off, load-more fires only when the user pulls past the footer, not
        // just by scrolling to the bottom.
        refreshLayout.setEnableAutoLoadMore(false);

        // The lambda parameter shadows the refreshLayout field. A null nextPageListener makes the
        // pull-up do nothing.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (nextPageListener != null) {
                nextPageListener.onLoadNextPage(refreshLayout.getLayout());
            }
        });
        // Header height is 60dp in pixels; e.g. at density 3.0 that is 180px.
        deliver_header.setHeader(dpToPx(getContext(), 60));
        recyclerView.setBackgroundResource(R.color.f1);
    }

    /**
     * Re-enables both gestures that showEmpty and showError switch off.
     */
    public void showLoading() {
        statusView.showLoading();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
    }

    /**
     * TStatusView ignores the flag, so this shows the default empty image with emptyMessage.
     */
    public void showEmpty(String emptyMessage) {
        statusView.showEmpty(emptyMessage, "");
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    public void showEmpty(int res, String emptyMessage) {
        statusView.showEmpty(res, emptyMessage);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    public void showEmpty(String emptyMessage, String flag) {
        statusView.showEmpty(emptyMessage, flag);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    public void showError(Throwable throwable) {
        statusView.showError(throwable);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * Writes the shared static text, so it changes the pulling label for all footers, not only
     * this one.
     */
    public void setFootLodText(String message) {
        if(classics_footer != null){
            ClassicsFooter.REFRESH_FOOTER_PULLING = message;
        }
    }

    /**
     * Always returns false, whatever the refresh state.
     */
    public boolean isSwipeLayoutRefreshing() {
        return false;
    }

    public void setDispath(DispatchListener listener) {
        this.mListener = listener;
    }

    private DispatchListener mListener;

    /**
     * The listener is told before every touch event of any action reaches the children, and it
     * cannot consume or change the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mListener != null) {
            mListener.onDispatch();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void finishLoading() {
        statusView.finish();
    }

    public interface DispatchListener {
        void onDispatch();
    }

    /**
     * A layout manager must be set first, or this throws a RuntimeException.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (recyclerView.getLayoutManager() == null) {
            throw new RuntimeException("请先设置一个layoutManger");
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Passing refreshLayout to the status view lets its retry taps call autoRefresh, which in turn
     * runs refreshListener.
     */
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshListener);
        statusView.setOnRefreshListener(refreshLayout);
    }

    /**
     * resetNoMoreData lifts the no-more-data state left by finishLoadMore, so pull-up works again
     * after a refresh.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.resetNoMoreData();
    }

    /**
     * Puts the footer into its no-more-data state; load-more stays off until finishRefresh resets
     * it.
     */
    public void finishLoadMore() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.removeItemDecoration(decor);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    /**
     * The layout manager must be a LinearLayoutManager or a subclass, or the cast throws. An
     * offset of 0 aligns the item's top with the list's top.
     */
    public void scrollToPositionWithOffset(int position) {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    public void smoothMoveToPosition(int n) {
        if (n < 0) return;
        LinearLayoutManager layoutManager = recyclerView.getLayoutManager() instanceof LinearLayoutManager ?
                (LinearLayoutManager) recyclerView.getLayoutManager() : null;
        if (layoutManager == null) return;
        // On an empty list both calls return -1; since n >= 0, both tests fail and the last branch
        // runs.
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        // Targets at or above the first visible item, and those below the last one, are left to
        // smoothScrollToPosition. E.g. with items 10 to 20 visible, n=5 and n=30 go there, while
        // n=13 uses child index 3.
        if (n <= firstItem) {
            recyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // target is on screen: scroll its top edge to the top of the list
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            // Scrolling by the child's top offset, e.g. 240px, moves the list up that far so the
            // child's top meets the list's top.
            recyclerView.smoothScrollBy(0, top);
        } else {
            recyclerView.smoothScrollToPosition(n);
        }
    }

    /**
     * The cast truncates: 60dp at density 2.625 is 157.5, which becomes 157.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Stays null until setNextPageListener is called; while null, pull-up loads nothing.
     */
    protected OnListLoadNextPageListener nextPageListener;

    public DeliveryHeader getDeliverHeader() {
        return deliver_header;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setNextPageListener(OnListLoadNextPageListener nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    public TStatusView getStatusView() {
        return statusView;
    }
}
