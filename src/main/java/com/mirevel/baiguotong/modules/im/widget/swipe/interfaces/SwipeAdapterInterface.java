package com.mirevel.baiguotong.modules.im.widget.swipe.interfaces;

/**
 * Lets a swipe adapter choose, per row, which layout resource acts as the swipeable view.
 */
public interface SwipeAdapterInterface {

    /**
     * Return the id of layout for swiping.
     *
     * @param position The position of list item.
     * @return target layout id to swipe.
     * @see android.widget.Adapter#getItemViewType(int)
     * @see SwipeLayout
     */
    int getSwipeLayoutResourceId(int position);
}
