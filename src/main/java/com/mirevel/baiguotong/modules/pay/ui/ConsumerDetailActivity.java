/*
 * Shows the consumption records of the user named by uid as a paged list with pull-to-refresh and
 * load-more. init builds the adapter, wires the refresh listener, then requests the first page.
 * Each request posts pageSize, pageNumber and username to the gateway's itourpay/getConsumeList
 * endpoint. pageNum is state shared by the listener and the response callback: refresh resets it
 * to zero, and the callback moves it forward only after a full page arrives. Every request shows a
 * waiting popup, and both callbacks dismiss it.
 */
package com.mirevel.baiguotong.modules.pay.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityConsumerDetailBinding;
import com.mirevel.baiguotong.modules.adapter.ConsumerDetailAdapter;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.bean.ConsumeBean;
import com.mirevel.baiguotong.modules.data.bean.ConsumerDetail;
import com.mirevel.baiguotong.modules.history.BaseBean;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ConsumerDetailActivity extends BaseBindingActivity<ActivityConsumerDetailBinding> {
    public static final String TAG = "ConsumerDetailActivity";

    @Override
    protected ActivityConsumerDetailBinding createBinding() {
        return ActivityConsumerDetailBinding.inflate(getLayoutInflater());
    }

    private ConsumerDetailAdapter consumerDetailAdapter;
    private List<ConsumerDetail> consumerDetailList;
    /**
     * Zero-based index of the next page to request, sent as pageNumber.
     */
    private int pageNum = 0;
    /**
     * Number of rows asked for per page, and also the test for whether more pages may follow.
     */
    private final int PAGE_SIZE = 20;

    @Override
    protected void init() {
        setTvTitle(R.string.消费明细);
        consumerDetailList = new ArrayList<>();
        initView();
        initData();
        pageNum = 0;
        requestData(true);
    }

    private void initView() {
        consumerDetailAdapter = new ConsumerDetailAdapter(consumerDetailList);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(consumerDetailAdapter);
        // Once the adapter holds no rows, the adapter shows this layout in place of the list.
        consumerDetailAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_consumer_detail, null));
    }

    private void initData() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts over at page 0, so the callback replaces the list instead
                // of appending to it.
                pageNum = 0;
                requestData(true);
            }
        });
    }


    private void requestData(boolean isRefresh) {
        // Posting defers the popup until the view's message queue runs, after the anchor view is
        // in place.
        binding.mRecyclerView.post(() -> getWaitPPW().showAsDropDown(binding.mRecyclerView));
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("pageNumber", String.valueOf(pageNum));
        map.put("username", uid);
        OkHttpClientManager.getInstance()._postBodyAsyn(Config.getGateWay() + "itourpay/getConsumeList", map, new OkHttpClientManager.ResultCallback<BaseBean<ConsumeBean>>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure only the matching refresh or load-more animation is stopped. The list
                // and pageNum stay unchanged, so a retry asks for the same page.
                if (isRefresh)
                    binding.refreshLayout.finishRefresh();
                else binding.refreshLayout.finishLoadMore();
                dismissPPW();
            }

            @Override
            public void onResponse(BaseBean<ConsumeBean> response) {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // A null response, content or consumeList leaves the list and paging state as they
                // were. The animation is still finished and the popup dismissed.
                if (response != null && response.content != null && response.content.consumeList != null) {
                    List<ConsumerDetail> list = response.content.consumeList;
                    // A full page means more rows may exist. For example, 20 rows on refresh set
                    // the list, move pageNum from 0 to 1 and keep load-more on. A following
                    // load-more that returns 7 rows appends them, turns load-more off and leaves
                    // pageNum at 1.
                    if (list.size() >= PAGE_SIZE) {
                        if (isRefresh)
                            consumerDetailAdapter.setList(list);
                        else consumerDetailAdapter.addData(list);
                        pageNum++;
                        binding.refreshLayout.setEnableLoadMore(true);
                    } else {
                        if (isRefresh)
                            consumerDetailAdapter.setList(list);
                        else consumerDetailAdapter.addData(list);
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                    if (consumerDetailAdapter.getItemCount() > 0) {
                        binding.mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        binding.mRecyclerView.setVisibility(View.INVISIBLE);
                    }
                }

                dismissPPW();
            }
        });
    }
}
