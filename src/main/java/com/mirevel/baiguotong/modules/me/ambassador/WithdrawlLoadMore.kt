/*
 * Maps each paging state to one child of a single inflated footer: the loading, complete, end and
 * fail views are each found by id in the holder, so the layout must contain all four ids.
 */
package com.mirevel.baiguotong.modules.me.ambassador

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R

/**
 * 列表底部加载更多视图（提现明细等分页列表共用）
 */
class WithdrawlLoadMore : BaseLoadMoreView() {

    /**
     * Inflated with attachToRoot false so that the list attaches the footer itself; the loading
     * label is set once for each inflated view.
     */
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.withdraw_load_more_view, parent, false).apply {
            findViewById<android.widget.TextView>(R.id.loading_text).setText(R.string.加载中)
        }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
